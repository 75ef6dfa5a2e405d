/*
 * Adapts a GenesisBaseActivity to the kit's KitSignInListener, forwarding sign-in clicks and user
 * and session queries to an activity held through a weak reference. Until setWeakReference is
 * called, or once that activity has been garbage-collected, each forwarding method returns a
 * fallback instead: nothing happens, false, an empty list or null. getFMSClientId reads the
 * project config directly, so it answers even without an activity. The reference field is
 * transient, so a deserialized listener starts with no activity and needs setWeakReference again.
 */
package com.norrevex.genesisapp.helpers;

import com.norrevex.fmskit.interfaces.KitSignInListener;
import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SignInListenerImp implements KitSignInListener, Serializable {

    /**
     * Weak, so holding this listener does not keep the activity alive.
     */
    private transient WeakReference<GenesisBaseActivity> weakReference;

    /**
     * Each call replaces the previous target, so only the most recently set activity receives
     * calls.
     */
    public void setWeakReference(GenesisBaseActivity activity) {
        this.weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onKitSignInClick() {
        // Does nothing without a live activity; otherwise opens sign-in with both flags false.
        if (this.weakReference != null && this.weakReference.get() != null) {
            this.weakReference.get().goToSignIn(false, false);
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Without a live activity the kit sees the user as signed out.
        if (this.weakReference != null && this.weakReference.get() != null) {
            return this.weakReference.get().hasLoggedInUser();
        }

        return false;
    }

    @Override
    public List<PaymentMethod> getSavedPaymentDetails() {
        if (this.weakReference != null && this.weakReference.get() != null) {
            return this.weakReference.get().getSavedPaymentDetails();
        }

        // A fresh empty list instead of null lets callers iterate the result without a null check.
        return new ArrayList<>();
    }

    @Override
    public String getFMSClientId() {
        // Comes from the global project config, not from the activity, so no reference check is
        // needed.
        return Config.INSTANCE.getProjectConfig().getSettings().getApp().getFmsClientId();
    }

    @Override
    public String getOrganisationId() {
        if (this.weakReference != null && this.weakReference.get() != null) {
            return this.weakReference.get().getOrganisationId();
        }

        return null;
    }

    @Override
    public String getUserFirstName() {
        if (this.weakReference != null && this.weakReference.get() != null) {
            return this.weakReference.get().getUserFirstName();
        }

        return null;
    }

    @Override
    public String getUserLastName() {
        if (this.weakReference != null && this.weakReference.get() != null) {
            return this.weakReference.get().getUserLastName();
        }

        return null;
    }

    @Override
    public String getUserId() {
        if (this.weakReference != null && this.weakReference.get() != null) {
            // Delegates to the activity's getUserId_2.
            return this.weakReference.get().getUserId_2();
        }

        return null;
    }

    @Override
    public String getUserName() {
        if(this.weakReference != null && this.weakReference.get() != null) {
            return this.weakReference.get().getUserName();
        }

        return null;
    }

    @Override
    public String getUserPassword() {
        // Like the other getters below, returns null when no live activity is set.
        if(this.weakReference != null && this.weakReference.get() != null) {
            return this.weakReference.get().getUserPassword();
        }

        return null;
    }

    @Override
    public String getUserToken() {
        if(this.weakReference != null && this.weakReference.get() != null) {
            return this.weakReference.get().getUserToken();
        }

        return null;
    }

    @Override
    public String getSessionToken() {
        if(this.weakReference != null && this.weakReference.get() != null) {
            return this.weakReference.get().getSessionToken();
        }

        return null;
    }

    @Override
    public String getEtToken() {
        if(this.weakReference != null && this.weakReference.get() != null) {
            return this.weakReference.get().getEtToken();
        }

        return null;
    }
}
