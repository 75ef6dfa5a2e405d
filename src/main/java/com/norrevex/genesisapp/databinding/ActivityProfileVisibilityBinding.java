/*
 * Binds the views of the activity_profile_visibility layout to typed, non-null fields. The two
 * inflate overloads inflate the layout and pass its root to bind. bind looks up ten children by
 * resource ID in field order and hands them, with the root cast to ConstraintLayout, to the
 * private constructor. An absent child makes missing throw a NullPointerException naming its
 * resource, so bind returns only when all ten were found. Here profileLayout is a child located by
 * its own ID, separate from the root.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

// ---------------------------------------------------------------------------
// ViewBinding for activity_profile_visibility.xml
// ---------------------------------------------------------------------------
public final class ActivityProfileVisibilityBinding implements ViewBinding {

    /**
     * Set from the root passed to bind, cast to ConstraintLayout, and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    // Views
    @NonNull public final AppCompatTextView cancel;
    @NonNull public final AppCompatTextView desc;
    @NonNull public final CircleImageView   profileImage;
    /**
     * A child ConstraintLayout found by R.id.profileLayout, not the same object as rootView.
     */
    @NonNull public final ConstraintLayout  profileLayout;
    @NonNull public final RecyclerView      profileList;
    @NonNull public final AppCompatTextView profileName;
    @NonNull public final AppCompatTextView profileType;
    @NonNull public final MaterialButton    profileTypeChange;
    @NonNull public final AppCompatTextView profileVisibility;
    /**
     * Typed as the framework Button, so the view with ID save may be any Button subclass, and a
     * MaterialButton or AppCompatButton would both pass the cast.
     */
    @NonNull public final Button            save;

    private ActivityProfileVisibilityBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatTextView cancel,
                                             @NonNull AppCompatTextView desc,
                                             @NonNull CircleImageView profileImage,
                                             @NonNull ConstraintLayout profileLayout,
                                             @NonNull RecyclerView profileList,
                                             @NonNull AppCompatTextView profileName,
                                             @NonNull AppCompatTextView profileType,
                                             @NonNull MaterialButton profileTypeChange,
                                             @NonNull AppCompatTextView profileVisibility,
                                             @NonNull Button save) {
        this.rootView           = rootView;
        this.cancel             = cancel;
        this.desc               = desc;
        this.profileImage       = profileImage;
        this.profileLayout      = profileLayout;
        this.profileList        = profileList;
        this.profileName        = profileName;
        this.profileType        = profileType;
        this.profileTypeChange  = profileTypeChange;
        this.profileVisibility  = profileVisibility;
        this.save               = save;
    }

    @NonNull @Override
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityProfileVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the root still gets LayoutParams from parent, then adds it
     * only when attachToParent is true. That case needs a non-null parent.
     */
    @NonNull
    public static ActivityProfileVisibilityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_profile_visibility, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The lookups run in field order, so with both desc and save absent the exception names desc.
     * root must be a ConstraintLayout, as it is cast when the binding is built.
     */
    @NonNull
    public static ActivityProfileVisibilityBinding bind(@NonNull View root) {
        // One variable is reused for every lookup so that missing always receives the ID that was
        // just searched.
        int id;

        // ---------- cancel ----------
        id = R.id.cancel;
        AppCompatTextView cancel = ViewBindings.findChildViewById(root, id);
        if (cancel == null) missing(id, root);

        // ---------- desc ----------
        id = R.id.desc;
        AppCompatTextView desc = ViewBindings.findChildViewById(root, id);
        if (desc == null) missing(id, root);

        // ---------- profileImage ----------
        id = R.id.profileImage;
        CircleImageView profileImage = ViewBindings.findChildViewById(root, id);
        if (profileImage == null) missing(id, root);

        // ---------- profileLayout ----------
        id = R.id.profileLayout;
        // A view of another type under this ID throws ClassCastException at this assignment,
        // before the null check can run.
        ConstraintLayout profileLayout =
                (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (profileLayout == null) missing(id, root);

        // ---------- profileList ----------
        id = R.id.profileList;
        RecyclerView profileList = ViewBindings.findChildViewById(root, id);
        if (profileList == null) missing(id, root);

        // ---------- profileName ----------
        id = R.id.profileName;
        AppCompatTextView profileName = ViewBindings.findChildViewById(root, id);
        if (profileName == null) missing(id, root);

        // ---------- profileType ----------
        id = R.id.profileType;
        AppCompatTextView profileType = ViewBindings.findChildViewById(root, id);
        if (profileType == null) missing(id, root);

        // ---------- profile_type_change ----------
        id = R.id.profile_type_change;
        // The R.id names here use underscores while the field is camelCase. Renaming the field
        // leaves the lookup unchanged; only changing the ID in the layout affects it.
        MaterialButton profileTypeChange = ViewBindings.findChildViewById(root, id);
        if (profileTypeChange == null) missing(id, root);

        // ---------- profile_visibility ----------
        id = R.id.profile_visibility;
        AppCompatTextView profileVisibility = ViewBindings.findChildViewById(root, id);
        if (profileVisibility == null) missing(id, root);

        // ---------- save ----------
        id = R.id.save;
        Button save = ViewBindings.findChildViewById(root, id);
        if (save == null) missing(id, root);

        // Argument order must follow the constructor. Five parameters share the AppCompatTextView
        // type, so a swap would compile but bind the wrong text view.
        return new ActivityProfileVisibilityBinding(
                (ConstraintLayout) root,
                cancel,
                desc,
                profileImage,
                profileLayout,
                profileList,
                profileName,
                profileType,
                profileTypeChange,
                profileVisibility,
                save
        );
    }

    private static void missing(int id, View root) {
        // Always throws, so callers never continue past a missing view. getResourceName gives the
        // readable name of the integer ID for the message.
        throw new NullPointerException(
                "Missing required view with ID: " +
                        root.getResources().getResourceName(id));
    }
}
