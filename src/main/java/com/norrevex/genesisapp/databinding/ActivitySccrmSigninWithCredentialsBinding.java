/*
 * Binds the credentials sign-in layout to final fields: the email and password inputs with their
 * titles, the password reset, next and login buttons, the close and back buttons, a FrameLayout
 * and the surrounding text. inflate builds the tree from
 * R.layout.activity_sccrm_signin_with_credentials and hands it to bind. bind checks each required
 * id in turn and throws naming the first one that is missing. The root ConstraintLayout also
 * serves as sccrmSignInLayout, and getRoot returns it.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * Implements ViewBinding; each field mirrors an id looked up in bind and is non-null, because bind
 * throws before calling the constructor if any lookup fails.
 */
public final class ActivitySccrmSigninWithCredentialsBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView description;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView emailTitle;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineEndShadow;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineStartShadow;
    @NonNull
    public final AppCompatButton loginWithMinistryIdBtn;
    @NonNull
    public final ImageButton ministryoneBack;
    @NonNull
    public final ImageButton ministryoneClose;
    @NonNull
    public final Button nextBtn;
    @NonNull
    public final TextView orText;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final Button passwordResetButton;
    @NonNull
    public final TextView passwordTitle;
    /**
     * Same object as rootView; bind passes the cast root for both arguments and never looks up
     * R.id.sccrmSignInLayout.
     */
    @NonNull
    public final ConstraintLayout sccrmSignInLayout;
    /**
     * Typed as FrameLayout, so the layout element under this id must be a FrameLayout or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout signInWithUsernamePasswordBtn;
    @NonNull
    public final TextView title;
    
    /**
     * Private so only bind creates instances. The argument order must match bind's call, where
     * several TextView and Button arguments sit side by side and a swap would compile unnoticed.
     */
    private ActivitySccrmSigninWithCredentialsBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView description, @NonNull final EditText emailInput, @NonNull final TextView emailTitle, @NonNull final Guideline guidelineEnd, @NonNull final Guideline guidelineEndShadow, @NonNull final Guideline guidelineStart, @NonNull final Guideline guidelineStartShadow, @NonNull final AppCompatButton loginWithMinistryIdBtn, @NonNull final ImageButton ministryoneBack, @NonNull final ImageButton ministryoneClose, @NonNull final Button nextBtn, @NonNull final TextView orText, @NonNull final EditText passwordInput, @NonNull final Button passwordResetButton, @NonNull final TextView passwordTitle, @NonNull final ConstraintLayout sccrmSignInLayout, @NonNull final FrameLayout signInWithUsernamePasswordBtn, @NonNull final TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.emailInput = emailInput;
        this.emailTitle = emailTitle;
        this.guidelineEnd = guidelineEnd;
        this.guidelineEndShadow = guidelineEndShadow;
        this.guidelineStart = guidelineStart;
        this.guidelineStartShadow = guidelineStartShadow;
        this.loginWithMinistryIdBtn = loginWithMinistryIdBtn;
        this.ministryoneBack = ministryoneBack;
        this.ministryoneClose = ministryoneClose;
        this.nextBtn = nextBtn;
        this.orText = orText;
        this.passwordInput = passwordInput;
        this.passwordResetButton = passwordResetButton;
        this.passwordTitle = passwordTitle;
        this.sccrmSignInLayout = sccrmSignInLayout;
        this.signInWithUsernamePasswordBtn = signInWithUsernamePasswordBtn;
        this.title = title;
    }
    
    @NonNull
    public static ActivitySccrmSigninWithCredentialsBinding bind(@NonNull final View view) {
        // id always holds the view being looked up, so the error names the missing one
        int id = R.id.description;
        final TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.emailInput;
            // As with every lookup here, the generic result is cast on assignment, so a view of
            // the wrong class throws ClassCastException instead of reaching the missing-view
            // message.
            final EditText editText = ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = R.id.emailTitle;
                final TextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.guidelineEnd;
                    final Guideline guideline = ViewBindings.findChildViewById(view, id);
                    if (guideline != null) {
                        id = R.id.guidelineEndShadow;
                        final Guideline guideline2 = ViewBindings.findChildViewById(view, id);
                        if (guideline2 != null) {
                            id = R.id.guidelineStart;
                            final Guideline guideline3 = ViewBindings.findChildViewById(view, id);
                            if (guideline3 != null) {
                                id = R.id.guidelineStartShadow;
                                final Guideline guideline4 = ViewBindings.findChildViewById(view, id);
                                if (guideline4 != null) {
                                    id = R.id.loginWithMinistryIdBtn;
                                    final AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, id);
                                    if (appCompatButton != null) {
                                        id = R.id.ministryone_back;
                                        final ImageButton imageButton = ViewBindings.findChildViewById(view, id);
                                        if (imageButton != null) {
                                            id = R.id.ministryone_close;
                                            final ImageButton imageButton2 = ViewBindings.findChildViewById(view, id);
                                            if (imageButton2 != null) {
                                                id = R.id.nextBtn;
                                                final Button button = ViewBindings.findChildViewById(view, id);
                                                if (button != null) {
                                                    id = R.id.orText;
                                                    final TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = R.id.passwordInput;
                                                        final EditText editText2 = ViewBindings.findChildViewById(view, id);
                                                        if (editText2 != null) {
                                                            id = R.id.passwordResetButton;
                                                            final Button button2 = ViewBindings.findChildViewById(view, id);
                                                            if (button2 != null) {
                                                                id = R.id.passwordTitle;
                                                                final TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                                if (textView4 != null) {
                                                                    // The cast comes after passwordTitle and before
                                                                    // signInWithUsernamePasswordBtn, so a root that is
                                                                    // not a ConstraintLayout fails with
                                                                    // ClassCastException only once the first fifteen
                                                                    // children have been found.
                                                                    final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                                                                    id = R.id.signInWithUsernamePasswordBtn;
                                                                    final FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                                                                    if (frameLayout != null) {
                                                                        id = R.id.title;
                                                                        final TextView textView5 = ViewBindings.findChildViewById(view, id);
                                                                        if (textView5 != null) {
                                                                            return new ActivitySccrmSigninWithCredentialsBinding(constraintLayout, textView, editText, textView2, guideline, guideline2, guideline3, guideline4, appCompatButton, imageButton, imageButton2, button, textView3, editText2, button2, textView4, constraintLayout, frameLayout, textView5);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With only passwordInput missing, the lookups stop after orText succeeds, id holds
        // R.id.passwordInput, and getResourceName turns it into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static ActivitySccrmSigninWithCredentialsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // No parent and no attachment; the caller attaches getRoot itself.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static ActivitySccrmSigninWithCredentialsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the inflated root rather than the
        // parent; the parent, if given, only supplies layout params for that root.
        final View inflate = layoutInflater.inflate(R.layout.activity_sccrm_signin_with_credentials, viewGroup, false);
        // Attachment is done by hand, so viewGroup must be non-null whenever attachToParent is
        // true, because addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after attachment, so a missing id throws with the view already in the
        // parent.
        return bind(inflate);
    }
    
    /**
     * Narrows the interface's View return type to ConstraintLayout; it returns the same instance
     * that bind received.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
