/*
 * Three fixed keys; their message keys differ from the like-named ones in Constants, although
 * successParam matches.
 */
package com.norrevex.fmskit.utils;

public class ConstantsFMSResetPassword
{
    public static final String successMessageParam = "message";

    public static final String errorMessageParam = "error";

    public static final String successParam = "success";
}
