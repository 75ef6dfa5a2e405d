package com.norrevex.fmskit.utils;

import com.norrevex.fmskit.interfaces.KitSignInListener;

/**
 * Holds the sign-in listener the host app registers, for the kit's screens to ask for the signed-in
 * user and to start sign-in.
 */
public class KitSigninListenerImp {

    private static final KitSigninListenerImp ourInstance = new KitSigninListenerImp();

    /**
     * Null until the host app calls setListener, so the kit's screens must allow for no listener.
     */
    private KitSignInListener listener;

    public static KitSigninListenerImp getInstance() {
        return ourInstance;
    }

    private KitSigninListenerImp() {}

    public KitSignInListener getListener() {
        return listener;
    }

    public void setListener(KitSignInListener listener) {
        this.listener = listener;
    }
}
