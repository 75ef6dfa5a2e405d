/*
 * Holds direct references to the named children of the full sign-in form layout, so callers can
 * read and wire its text inputs, gender spinner, buttons and guidelines without repeated lookups.
 * Either inflate overload builds the view tree from R.layout.activity_sccrm_signin_full_form_minid
 * and passes it to bind. bind looks up each required child in a fixed order and calls the private
 * constructor only when all of them are found. The root must be a ConstraintLayout, and getRoot
 * returns that same root for use as screen content. Every field is final and set once, so an
 * instance never changes after bind returns.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * non-null once an instance exists, because bind throws instead of building one with a missing
 * view.
 */
public final class ActivitySccrmSigninFullFormMinidBinding implements ViewBinding
{
    /**
     * Kept private and exposed only through getRoot; it is the exact view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Looked up through R.id.FirstNameInput; like every field here, its name mirrors the id that
     * bind uses, including the capital first letter.
     */
    @NonNull
    public final EditText FirstNameInput;
    @NonNull
    public final TextView FirstNameTitle;
    @NonNull
    public final EditText LastNameInput;
    @NonNull
    public final TextView LastNameTitle;
    @NonNull
    public final TextView additionalInfo;
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final TextView addressTitle;
    @NonNull
    public final AppCompatEditText birthInput;
    @NonNull
    public final TextView birthdayTitle;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final TextView cityTitle;
    @NonNull
    public final TextView description;
    @NonNull
    public final AppCompatSpinner genderSpinner;
    @NonNull
    public final TextView genderTitle;
    /**
     * The seven Guideline fields only position other views inside the ConstraintLayout, yet bind
     * requires each one, so removing any guideline from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineEndShadow;
    @NonNull
    public final Guideline guidelineEndbtn;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineStartShadow;
    @NonNull
    public final Guideline guidelineStartbtn;
    @NonNull
    public final Guideline guidelineSubmit;
    @NonNull
    public final ImageButton ministryoneBack;
    @NonNull
    public final ImageButton ministryoneClose;
    @NonNull
    public final AppCompatButton nextBtn;
    /**
     * Found by its own id beneath the root rather than taken from the root itself, so in this
     * layout it is a separate object from rootView, unlike the other two bindings in this package.
     */
    @NonNull
    public final ConstraintLayout sccrmSignInLayout;
    @NonNull
    public final EditText stateInput;
    @NonNull
    public final TextView stateTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final EditText zipInput;
    @NonNull
    public final TextView zipTitle;
    
    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * arguments are positional, so this order must match the call at the end of bind, where
     * neighbouring arguments of the same type such as textView3 and textView4 could be swapped and
     * still compile.
     */
    private ActivitySccrmSigninFullFormMinidBinding(@NonNull final ConstraintLayout rootView, @NonNull final EditText firstNameInput, @NonNull final TextView firstNameTitle, @NonNull final EditText lastNameInput, @NonNull final TextView lastNameTitle, @NonNull final TextView additionalInfo, @NonNull final EditText addressInput, @NonNull final TextView addressTitle, @NonNull final AppCompatEditText birthInput, @NonNull final TextView birthdayTitle, @NonNull final EditText cityInput, @NonNull final TextView cityTitle, @NonNull final TextView description, @NonNull final AppCompatSpinner genderSpinner, @NonNull final TextView genderTitle, @NonNull final Guideline guidelineEnd, @NonNull final Guideline guidelineEndShadow, @NonNull final Guideline guidelineEndbtn, @NonNull final Guideline guidelineStart, @NonNull final Guideline guidelineStartShadow, @NonNull final Guideline guidelineStartbtn, @NonNull final Guideline guidelineSubmit, @NonNull final ImageButton ministryoneBack, @NonNull final ImageButton ministryoneClose, @NonNull final AppCompatButton nextBtn, @NonNull final ConstraintLayout sccrmSignInLayout, @NonNull final EditText stateInput, @NonNull final TextView stateTitle, @NonNull final TextView title, @NonNull final EditText zipInput, @NonNull final TextView zipTitle) {
        this.rootView = rootView;
        this.FirstNameInput = firstNameInput;
        this.FirstNameTitle = firstNameTitle;
        this.LastNameInput = lastNameInput;
        this.LastNameTitle = lastNameTitle;
        this.additionalInfo = additionalInfo;
        this.addressInput = addressInput;
        this.addressTitle = addressTitle;
        this.birthInput = birthInput;
        this.birthdayTitle = birthdayTitle;
        this.cityInput = cityInput;
        this.cityTitle = cityTitle;
        this.description = description;
        this.genderSpinner = genderSpinner;
        this.genderTitle = genderTitle;
        this.guidelineEnd = guidelineEnd;
        this.guidelineEndShadow = guidelineEndShadow;
        this.guidelineEndbtn = guidelineEndbtn;
        this.guidelineStart = guidelineStart;
        this.guidelineStartShadow = guidelineStartShadow;
        this.guidelineStartbtn = guidelineStartbtn;
        this.guidelineSubmit = guidelineSubmit;
        this.ministryoneBack = ministryoneBack;
        this.ministryoneClose = ministryoneClose;
        this.nextBtn = nextBtn;
        this.sccrmSignInLayout = sccrmSignInLayout;
        this.stateInput = stateInput;
        this.stateTitle = stateTitle;
        this.title = title;
        this.zipInput = zipInput;
        this.zipTitle = zipTitle;
    }
    
    /**
     * Each lookup runs only inside the success branch of the previous one, so the first miss skips
     * every later lookup and falls through to the throw. For example, a layout with FirstNameInput
     * and FirstNameTitle but no LastNameInput stops at the third lookup, and the message names
     * LastNameInput even if later views are missing too.
     */
    @NonNull
    public static ActivitySccrmSigninFullFormMinidBinding bind(@NonNull final View view) {
        // id always holds the view being looked up, so the error names the missing one
        int id = R.id.FirstNameInput;
        // findChildViewById is generic, so its result is cast to EditText on assignment; a view of
        // another class under this id throws ClassCastException here rather than reaching the
        // missing-view message.
        final EditText editText = ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.FirstNameTitle;
            final TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.LastNameInput;
                final EditText editText2 = ViewBindings.findChildViewById(view, id);
                if (editText2 != null) {
                    id = R.id.LastNameTitle;
                    final TextView textView2 = ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.additionalInfo;
                        final TextView textView3 = ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.addressInput;
                            final EditText editText3 = ViewBindings.findChildViewById(view, id);
                            if (editText3 != null) {
                                id = R.id.addressTitle;
                                final TextView textView4 = ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    id = R.id.birthInput;
                                    final AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(view, id);
                                    if (appCompatEditText != null) {
                                        id = R.id.birthdayTitle;
                                        final TextView textView5 = ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            id = R.id.cityInput;
                                            final EditText editText4 = ViewBindings.findChildViewById(view, id);
                                            if (editText4 != null) {
                                                id = R.id.cityTitle;
                                                final TextView textView6 = ViewBindings.findChildViewById(view, id);
                                                if (textView6 != null) {
                                                    id = R.id.description;
                                                    final TextView textView7 = ViewBindings.findChildViewById(view, id);
                                                    if (textView7 != null) {
                                                        id = R.id.genderSpinner;
                                                        final AppCompatSpinner appCompatSpinner = ViewBindings.findChildViewById(view, id);
                                                        if (appCompatSpinner != null) {
                                                            id = R.id.genderTitle;
                                                            final TextView textView8 = ViewBindings.findChildViewById(view, id);
                                                            if (textView8 != null) {
                                                                id = R.id.guidelineEnd;
                                                                final Guideline guideline = ViewBindings.findChildViewById(view, id);
                                                                if (guideline != null) {
                                                                    id = R.id.guidelineEndShadow;
                                                                    final Guideline guideline2 = ViewBindings.findChildViewById(view, id);
                                                                    if (guideline2 != null) {
                                                                        id = R.id.guidelineEndbtn;
                                                                        final Guideline guideline3 = ViewBindings.findChildViewById(view, id);
                                                                        if (guideline3 != null) {
                                                                            id = R.id.guidelineStart;
                                                                            final Guideline guideline4 = ViewBindings.findChildViewById(view, id);
                                                                            if (guideline4 != null) {
                                                                                id = R.id.guidelineStartShadow;
                                                                                final Guideline guideline5 = ViewBindings.findChildViewById(view, id);
                                                                                if (guideline5 != null) {
                                                                                    id = R.id.guidelineStartbtn;
                                                                                    final Guideline guideline6 = ViewBindings.findChildViewById(view, id);
                                                                                    if (guideline6 != null) {
                                                                                        id = R.id.guidelineSubmit;
                                                                                        final Guideline guideline7 = ViewBindings.findChildViewById(view, id);
                                                                                        if (guideline7 != null) {
                                                                                            id = R.id.ministryone_back;
                                                                                            final ImageButton imageButton = ViewBindings.findChildViewById(view, id);
                                                                                            if (imageButton != null) {
                                                                                                id = R.id.ministryone_close;
                                                                                                final ImageButton imageButton2 = ViewBindings.findChildViewById(view, id);
                                                                                                if (imageButton2 != null) {
                                                                                                    id = R.id.nextBtn;
                                                                                                    final AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, id);
                                                                                                    if (appCompatButton != null) {
                                                                                                        // findChildViewById searches only beneath the root,
                                                                                                        // so this id must belong to a nested
                                                                                                        // ConstraintLayout and cannot match the root itself.
                                                                                                        id = R.id.sccrmSignInLayout;
                                                                                                        final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                                                                                                        if (constraintLayout != null) {
                                                                                                            id = R.id.stateInput;
                                                                                                            final EditText editText5 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (editText5 != null) {
                                                                                                                id = R.id.stateTitle;
                                                                                                                final TextView textView9 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView9 != null) {
                                                                                                                    id = R.id.title;
                                                                                                                    final TextView textView10 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView10 != null) {
                                                                                                                        id = R.id.zipInput;
                                                                                                                        final EditText editText6 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (editText6 != null) {
                                                                                                                            id = R.id.zipTitle;
                                                                                                                            final TextView textView11 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView11 != null) {
                                                                                                                                // The root is cast only after all thirty lookups
                                                                                                                                // succeed, so a root of another type fails with
                                                                                                                                // ClassCastException rather than with the
                                                                                                                                // missing-view message.
                                                                                                                                return new ActivitySccrmSigninFullFormMinidBinding((ConstraintLayout)view, editText, textView, editText2, textView2, textView3, editText3, textView4, appCompatEditText, textView5, editText4, textView6, textView7, appCompatSpinner, textView8, guideline, guideline2, guideline3, guideline4, guideline5, guideline6, guideline7, imageButton, imageButton2, appCompatButton, constraintLayout, editText5, textView9, textView10, editText6, textView11);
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
        // Reached only when some lookup returned null. getResourceName turns the integer id into
        // its resource name, so the message shows the layout id rather than a number; callers that
        // catch NullPointerException also catch this layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Inflates with no parent and no attachment, leaving the caller to attach getRoot itself.
     */
    @NonNull
    public static ActivitySccrmSigninFullFormMinidBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static ActivitySccrmSigninFullFormMinidBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Always passes false so LayoutInflater never attaches the view and returns the inflated
        // root itself; a non-null parent still lets the inflater create layout params for that
        // root.
        final View inflate = layoutInflater.inflate(R.layout.activity_sccrm_signin_full_form_minid, viewGroup, false);
        // Attachment is done here instead. If attachToParent is true, viewGroup must be non-null,
        // because addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attachment, so a missing id throws with the view already added to
        // the parent.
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
