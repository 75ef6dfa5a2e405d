/*
 * Supplies the signed-in user's names, tokens, client and organisation ids and saved payment
 * methods, plus a hook for a sign-in click.
 */
package com.norrevex.fmskit.interfaces;

import com.norrevex.fmskit.models.PaymentMethod;

import java.util.List;

public interface KitSignInListener {
    void onKitSignInClick();

    boolean isLoggedIn();

    String getUserName();
    String getUserPassword();
    String getUserToken();
    String getSessionToken();
    String getUserId();
    String getUserFirstName();
    String getUserLastName();
    String getEtToken();
    String getFMSClientId();
    String getOrganisationId();

    List<PaymentMethod> getSavedPaymentDetails();
}
