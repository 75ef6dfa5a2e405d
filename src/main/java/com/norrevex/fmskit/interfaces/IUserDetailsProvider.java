package com.norrevex.fmskit.interfaces;

import com.norrevex.fmskit.models.PaymentMethod;

import java.util.List;

/**
 * Public interface that can be implemented by the Container app (apps
 * using the FMSKit package) so that the integrated FMSKit can query
 * for the identity information of the logged-on user, and whether
 * they are logged in at all.
 */

public interface IUserDetailsProvider {

    /**
     * Tells whether a user is signed in; the identity getters below belong to that user.
     */
    boolean hasLoggedInUser();

    String getUserName();
    String getUserPassword();
    String getUserToken();
    String getSessionToken();
    String getUserId_2();
    String getUserFirstName();
    String getUserLastName();
    String getEtToken();
    String getFMSClientId();
    String getOrganisationId();

    List<PaymentMethod> getSavedPaymentDetails();

    /**
     * Registers the listener that the sign-in flow reports back to.
     */
    void setSignInListener(KitSignInListener signInListener);

    void goBackToMenu(boolean animated);
    /**
     * The second flag controls whether the sign-in fragment is shown.
     */
    void goToSignIn(boolean animated, boolean showSignInFragment);
}
