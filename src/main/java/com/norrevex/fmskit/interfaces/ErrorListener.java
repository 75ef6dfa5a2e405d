/*
 * Takes an exception that is reported through onError.
 */
package com.norrevex.fmskit.interfaces;

/**
 * Error Listener.
 */

public interface ErrorListener {
    void onError(Exception e);
}
