/*
 * Binds the views of the activity_profile layout to typed, non-null fields so calling code can
 * reach them without its own lookups. Either inflate overload produces the view tree and hands it
 * to bind. bind finds each child by resource ID, wraps the nested currentLoadedChurch view in its
 * own binding, and builds the object through the private constructor. Any absent child stops
 * binding at once with a NullPointerException naming that ID, so a returned binding has every
 * field set. The root ConstraintLayout is stored twice, as rootView and as profileLayout.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

// ---------------------------------------------------------------------------
// ViewBinding for activity_profile.xml
// ---------------------------------------------------------------------------
public final class ActivityProfileBinding implements ViewBinding {

    /**
     * The same ConstraintLayout instance as profileLayout, because bind passes the root view for
     * both constructor arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;

    // Public views
    @NonNull public final AppBarLayout             appBarLayout;
    /**
     * A nested binding rather than a raw view; CurrentLoadedChurchBinding.bind resolves its own
     * children when this binding is built.
     */
    @NonNull public final CurrentLoadedChurchBinding currentLoadedChurch;
    @NonNull public final Toolbar                  customToolbar;
    @NonNull public final MaterialButton           editPaymentMethods;
    @NonNull public final MaterialButton           editProfileImageButton;
    @NonNull public final AppCompatTextView        headerName;
    @NonNull public final CircleImageView          profileFab;
    @NonNull public final ConstraintLayout         profileLayout;
    @NonNull public final MaterialButton           profileLogout;

    private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppBarLayout appBarLayout,
                                   @NonNull CurrentLoadedChurchBinding currentLoadedChurch,
                                   @NonNull Toolbar customToolbar,
                                   @NonNull MaterialButton editPaymentMethods,
                                   @NonNull MaterialButton editProfileImageButton,
                                   @NonNull AppCompatTextView headerName,
                                   @NonNull CircleImageView profileFab,
                                   @NonNull ConstraintLayout profileLayout,
                                   @NonNull MaterialButton profileLogout) {
        this.rootView                = rootView;
        this.appBarLayout            = appBarLayout;
        this.currentLoadedChurch     = currentLoadedChurch;
        this.customToolbar           = customToolbar;
        this.editPaymentMethods      = editPaymentMethods;
        this.editProfileImageButton  = editProfileImageButton;
        this.headerName              = headerName;
        this.profileFab              = profileFab;
        this.profileLayout           = profileLayout;
        this.profileLogout           = profileLogout;
    }

    @NonNull @Override
    public ConstraintLayout getRoot() { return rootView; }

    /**
     * Convenience form with no parent, so the root gets no LayoutParams from a container and is
     * not attached.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the root still takes its LayoutParams from parent, then adds it only
     * when asked. attachToParent true requires a non-null parent, since parent.addView is called
     * on it.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // ---------- root ----------
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Checks views in the order appBarLayout, currentLoadedChurch, customToolbar,
     * editPaymentMethods, editProfileImageButton, headerName, profileFab, profileLogout. If both
     * headerName and profileLogout are absent, the exception names headerName. root must itself be
     * a ConstraintLayout, since it is cast to that type.
     */
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View root) {
        // ---------- AppBarLayout ----------
        int id = R.id.appBarLayout;
        // findChildViewById is generic, so the result is cast to AppBarLayout on assignment. A
        // view with this ID of another type throws ClassCastException here rather than reaching
        // missing.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(root, id);
        if (appBarLayout == null) {
            missing(id, root);
        }

        // ---------- CurrentLoadedChurch ----------
        id = R.id.currentLoadedChurch;
        View churchView = ViewBindings.findChildViewById(root, id);
        if (churchView == null) {
            missing(id, root);
        }
        // Reached only after the null check, because missing throws instead of returning, so a
        // null churchView never gets to the nested bind.
        CurrentLoadedChurchBinding currentLoadedChurch =
                CurrentLoadedChurchBinding.bind(churchView);

        // ---------- Toolbar ----------
        id = R.id.customToolbar;
        Toolbar customToolbar = ViewBindings.findChildViewById(root, id);
        if (customToolbar == null) {
            missing(id, root);
        }

        // ---------- MaterialButtons ----------
        id = R.id.editPaymentMethods;
        MaterialButton editPaymentMethods = ViewBindings.findChildViewById(root, id);
        if (editPaymentMethods == null) {
            missing(id, root);
        }

        id = R.id.editProfileImageButton;
        MaterialButton editProfileImageButton = ViewBindings.findChildViewById(root, id);
        if (editProfileImageButton == null) {
            missing(id, root);
        }

        // ---------- TextView ----------
        id = R.id.headerName;
        AppCompatTextView headerName = ViewBindings.findChildViewById(root, id);
        if (headerName == null) {
            missing(id, root);
        }

        // ---------- CircleImageView ----------
        id = R.id.profileFab;
        CircleImageView profileFab = ViewBindings.findChildViewById(root, id);
        if (profileFab == null) {
            missing(id, root);
        }

        // ---------- ConstraintLayout (the root itself) ----------
        ConstraintLayout profileLayout = (ConstraintLayout) root;

        // ---------- Sign‑out button ----------
        id = R.id.profileLogout;
        MaterialButton profileLogout = ViewBindings.findChildViewById(root, id);
        if (profileLogout == null) {
            missing(id, root);
        }

        // The argument order must match the constructor's parameters. Three of them share the
        // MaterialButton type, so a swap would still compile but bind the wrong button.
        return new ActivityProfileBinding(
                profileLayout,
                appBarLayout,
                currentLoadedChurch,
                customToolbar,
                editPaymentMethods,
                editProfileImageButton,
                headerName,
                profileFab,
                profileLayout,
                profileLogout
        );
    }

    // -----------------------------------------------------------------------
    private static void missing(int id, View root) {
        // Always throws, so each caller's null check ends bind at the first absent view.
        // getResourceName turns the integer ID into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " +
                        root.getResources().getResourceName(id));
    }
}
