/*
 * Binds the family_member_view layout, a LinearLayout row with a circular person icon, name and
 * relationship texts, and two chevron ImageViews. inflate builds the row, optionally attaches it,
 * and passes its root to bind. bind looks up the five children by id, takes the root itself for
 * the parent field, and constructs the holder. A missing child stops it with a
 * NullPointerException carrying that id's resource name.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FamilyMemberViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chevronImageView;

    @NonNull
    public final ImageView chevronImageViewDark;

    @NonNull
    public final TextView name;

    /**
     * Refers to this row's own root LinearLayout, the same object as rootView, not the ViewGroup a
     * caller passes to inflate.
     */
    @NonNull
    public final LinearLayout parent;

    /**
     * A CircleImageView from the de.hdodenhof library. The view at personIcon must be of that
     * type, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView personIcon;

    @NonNull
    public final TextView relationship;

    /**
     * Private, so only bind creates holders, and only once every field has a view.
     */
    private FamilyMemberViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView chevronImageView, @NonNull ImageView chevronImageViewDark,
            @NonNull TextView name, @NonNull LinearLayout parent,
            @NonNull CircleImageView personIcon, @NonNull TextView relationship) {
        this.rootView = rootView;
        this.chevronImageView = chevronImageView;
        this.chevronImageViewDark = chevronImageViewDark;
        this.name = name;
        this.parent = parent;
        this.personIcon = personIcon;
        this.relationship = relationship;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned row is detached and its layout params are not built
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyMemberViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this returns the row itself. Attaching, when requested, is
        // done by addView below.
        View root = inflater.inflate(R.layout.family_member_view, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyMemberViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookups proceed in field order, and the first one that finds nothing breaks out with its
        // id still set.
        missingId: {
            id = R.id.chevron_image_view;
            ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
            if (chevronImageView == null) {
                break missingId;
            }

            id = R.id.chevron_image_view_dark;
            ImageView chevronImageViewDark = ViewBindings.findChildViewById(rootView, id);
            if (chevronImageViewDark == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root carries this id, and findChildViewById skips the view it is called on, so
            // it is taken by cast. id is left unchanged, so a later failure still reports its own
            // id.
            LinearLayout parent = (LinearLayout) rootView;

            id = R.id.personIcon;
            CircleImageView personIcon = ViewBindings.findChildViewById(rootView, id);
            if (personIcon == null) {
                break missingId;
            }

            id = R.id.relationship;
            TextView relationship = ViewBindings.findChildViewById(rootView, id);
            if (relationship == null) {
                break missingId;
            }

            return new FamilyMemberViewBinding((LinearLayout) rootView, chevronImageView,
                    chevronImageViewDark, name, parent, personIcon, relationship);
        }
        // For example, a row missing relationship ends with "Missing required view with ID:
        // <package>:id/relationship".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
