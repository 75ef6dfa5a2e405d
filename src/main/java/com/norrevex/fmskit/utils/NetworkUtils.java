/*
 * Holds a shared network timeout constant: 60,000 milliseconds, one minute.
 */
package com.norrevex.fmskit.utils;

public class NetworkUtils {
    public final static int MEDIUM_NETWORK_TIME = 60 * 1000;


}
