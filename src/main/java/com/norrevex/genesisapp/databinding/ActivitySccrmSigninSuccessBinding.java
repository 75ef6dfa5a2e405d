/*
 * Binds the sign-in success layout to final fields for its two guidelines, close button, next
 * button and title, with the root ConstraintLayout also serving as sccrmSignInLayout. inflate
 * builds the tree from R.layout.activity_sccrm_signin_success and hands it to bind, which throws
 * naming the first required child it cannot find.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivitySccrmSigninSuccessBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final ImageButton ministryoneClose;
    @NonNull
    public final Button nextBtn;
    /**
     * Holds the same object as rootView: bind passes the cast root for both constructor arguments
     * and never looks this id up.
     */
    @NonNull
    public final ConstraintLayout sccrmSignInLayout;
    @NonNull
    public final TextView title;
    
    private ActivitySccrmSigninSuccessBinding(@NonNull final ConstraintLayout rootView, @NonNull final Guideline guidelineEnd, @NonNull final Guideline guidelineStart, @NonNull final ImageButton ministryoneClose, @NonNull final Button nextBtn, @NonNull final ConstraintLayout sccrmSignInLayout, @NonNull final TextView title) {
        this.rootView = rootView;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.ministryoneClose = ministryoneClose;
        this.nextBtn = nextBtn;
        this.sccrmSignInLayout = sccrmSignInLayout;
        this.title = title;
    }
    
    @NonNull
    public static ActivitySccrmSigninSuccessBinding bind(@NonNull final View view) {
        // id always holds the view being looked up, so the error names the missing one
        int id = R.id.guidelineEnd;
        final Guideline guideline = ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = R.id.guidelineStart;
            final Guideline guideline2 = ViewBindings.findChildViewById(view, id);
            if (guideline2 != null) {
                id = R.id.ministryone_close;
                final ImageButton imageButton = ViewBindings.findChildViewById(view, id);
                if (imageButton != null) {
                    id = R.id.nextBtn;
                    final Button button = ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        // The cast sits between the nextBtn and title lookups. A root that is not
                        // a ConstraintLayout throws ClassCastException before title is checked,
                        // but a missing guideline or button still produces the missing-view error
                        // first.
                        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                        id = R.id.title;
                        final TextView textView = ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            return new ActivitySccrmSigninSuccessBinding(constraintLayout, guideline, guideline2, imageButton, button, constraintLayout, textView);
                        }
                    }
                }
            }
        }
        // For example, a layout without nextBtn leaves id at R.id.nextBtn, so the message names it
        // and title is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static ActivitySccrmSigninSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static ActivitySccrmSigninSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates with attachToRoot false and attaches on the next line, so viewGroup may be null
        // only when attachToParent is false.
        final View inflate = layoutInflater.inflate(R.layout.activity_sccrm_signin_success, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
