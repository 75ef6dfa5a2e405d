/*
 * Lazily created singleton holding one ErrorListener. The static onError hands an exception to it
 * only after getInstance has run and a listener has been set; otherwise the exception is dropped.
 */
package com.norrevex.fmskit.utils;

import com.norrevex.fmskit.interfaces.ErrorListener;

public class ErrorHandler
{

    private static ErrorHandler instance;

    private ErrorListener listener;

    private ErrorHandler()
    {
    }

    /**
     * Creates the instance on first call and returns that same object on every later call.
     */
    public static ErrorHandler getInstance()
    {
        if( instance == null )
            instance = new ErrorHandler();
        return instance;
    }


    /**
     * Set the listener to deal with Errors
     */
    public void setListener(ErrorListener listener)
    {
        this.listener = listener;
    }



    /**
     * Static, so callers need no instance; passing a null exception still reaches the listener.
     */
    public static void onError(Exception exception)
    {
         if (instance != null && instance.listener != null)
        {
                instance.listener.onError(exception);
        }
    }
}
