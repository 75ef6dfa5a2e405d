/*
 * Holds typed references to the views of the edit_person_groups_labels layout: a Space and three
 * Guidelines under a ConstraintLayout root. Either inflate overload inflates the layout and passes
 * the new root to bind. bind looks up each child by id and builds the holder through the private
 * constructor, or throws naming the first id it cannot find. Every field is final, so a holder
 * never changes after bind returns.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class EditPersonGroupsLabelsBinding implements ViewBinding {
    /**
     * The same object getRoot returns. bind casts the view it is given to ConstraintLayout, so a
     * root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space editPersonGroupsHeaderActiveSpace;

    @NonNull
    public final Guideline editPersonGroupsHeaderGuide1;

    @NonNull
    public final Guideline editPersonGroupsHeaderGuide2;

    @NonNull
    public final Guideline editPersonGroupsHeaderGuide3;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup has returned non-null.
     */
    private EditPersonGroupsLabelsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space editPersonGroupsHeaderActiveSpace,
            @NonNull Guideline editPersonGroupsHeaderGuide1,
            @NonNull Guideline editPersonGroupsHeaderGuide2,
            @NonNull Guideline editPersonGroupsHeaderGuide3) {
        this.rootView = rootView;
        this.editPersonGroupsHeaderActiveSpace = editPersonGroupsHeaderActiveSpace;
        this.editPersonGroupsHeaderGuide1 = editPersonGroupsHeaderGuide1;
        this.editPersonGroupsHeaderGuide2 = editPersonGroupsHeaderGuide2;
        this.editPersonGroupsHeaderGuide3 = editPersonGroupsHeaderGuide3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditPersonGroupsLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no parent to build the root's layout params from
        // and nothing gets attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPersonGroupsLabelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are made for it. Attaching is left
        // to addView below because inflate with attach set to true would return the parent, not
        // the new root.
        View root = inflater.inflate(R.layout.edit_person_groups_labels, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditPersonGroupsLabelsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookups search the descendants of rootView, not rootView itself. They run in field
        // order, so when several views are missing, only the first missing one is reported.
        missingId: {
            id = R.id.editPersonGroupsHeaderActiveSpace;
            Space editPersonGroupsHeaderActiveSpace = ViewBindings.findChildViewById(rootView, id);
            if (editPersonGroupsHeaderActiveSpace == null) {
                break missingId;
            }

            id = R.id.editPersonGroupsHeaderGuide1;
            Guideline editPersonGroupsHeaderGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (editPersonGroupsHeaderGuide1 == null) {
                break missingId;
            }

            id = R.id.editPersonGroupsHeaderGuide2;
            Guideline editPersonGroupsHeaderGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (editPersonGroupsHeaderGuide2 == null) {
                break missingId;
            }

            id = R.id.editPersonGroupsHeaderGuide3;
            Guideline editPersonGroupsHeaderGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (editPersonGroupsHeaderGuide3 == null) {
                break missingId;
            }

            return new EditPersonGroupsLabelsBinding((ConstraintLayout) rootView,
                    editPersonGroupsHeaderActiveSpace, editPersonGroupsHeaderGuide1,
                    editPersonGroupsHeaderGuide2, editPersonGroupsHeaderGuide3);
        }
        // getResourceName gives the package:type/entry form, so a missing second guide reads
        // "Missing required view with ID: <package>:id/editPersonGroupsHeaderGuide2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
