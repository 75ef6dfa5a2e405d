/*
 * Fixed display names for four screens, held as final strings so the same text can be reused
 * wherever a screen is reported.
 */
package com.norrevex.fmskit.utils;

public class ConstantsFMSKitGoogleAnalytics
{
    // Screen names are constants
    public static final String FORM_DETAILS = "Form Details";
    public static final String EVENTS_LIST = "Events List";

    public static final String SPECIAL = "Special";
    public static final String EVENT_REGISTRATION_HISTORY = "Event Registration History";
}
