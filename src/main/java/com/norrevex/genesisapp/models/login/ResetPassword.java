package com.norrevex.genesisapp.models.login;

/**
 * Outcome of a password reset: success with the server's message, or the error to show.
 */
public class ResetPassword {
    /**
     * No constructor: until set, success is false and message and error are null.
     */
    public boolean success;
    public String message;
    public String error;
}
