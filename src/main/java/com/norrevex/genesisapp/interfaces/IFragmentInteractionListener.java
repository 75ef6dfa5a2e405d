package com.norrevex.genesisapp.interfaces;

import com.norrevex.fmskit.interfaces.OnFragmentInteractionListener;

/**
 * Adds a sign-in request on top of the kit's fragment interaction callbacks.
 */
public interface IFragmentInteractionListener extends OnFragmentInteractionListener {
    /* Used to show the sign in view */
    void showSignInView(boolean transparentView, boolean fromReferral);
}
