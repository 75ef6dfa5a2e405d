package com.norrevex.genesisapp.services.handlers;

import com.norrevex.genesisapp.models.login.User;

/**
 * The EasyTithe login answer read by Gson: the user's fields, whether the login succeeded and the
 * server's message when it did not.
 */
public class LoginResponse extends User {
    /**
     * When the key is missing, loggedIn reads false.
     */
    public boolean loggedIn;
    public String errorMsg;
}
