/*
 * Inflates or wraps the signup slots layout and exposes text inputs for email, first name, last
 * name and quantity, each paired with its CustomTextInputLayout, along with a section header text
 * view and a titles container. bind casts the root first, then resolves ten child ids in a fixed
 * order, and either returns the binding or throws on the first id it cannot find. signupSlots and
 * the private rootView are the same LinearLayout, and the binding holds no state beyond its final
 * references.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.genesisapp.R;

public final class FmsSignupSlotsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout signupSlots;

  @NonNull
  public final TextInputEditText signupSlotsEmail;

  @NonNull
  public final CustomTextInputLayout signupSlotsEmailTextInputLayout;

  @NonNull
  public final TextInputEditText signupSlotsFirstName;

  @NonNull
  public final CustomTextInputLayout signupSlotsFirstNameTextInputLayout;

  @NonNull
  public final TextInputEditText signupSlotsLastName;

  @NonNull
  public final CustomTextInputLayout signupSlotsLastNameTextInputLayout;

  @NonNull
  public final TextInputEditText signupSlotsQuantity;

  @NonNull
  public final CustomTextInputLayout signupSlotsQuantityTextInputLayout;

  @NonNull
  public final TextView signupSlotsSectionHeaderTextView;

  /**
   * A LinearLayout found by id below the root; the binding keeps no references to its children, so
   * anything placed in it is managed outside this class.
   */
  @NonNull
  public final LinearLayout signupSlotsTitlesContainer;

  /**
   * The constructor is private, so every instance comes from bind with all eleven views already
   * confirmed non-null.
   */
  private FmsSignupSlotsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout signupSlots, @NonNull TextInputEditText signupSlotsEmail,
      @NonNull CustomTextInputLayout signupSlotsEmailTextInputLayout,
      @NonNull TextInputEditText signupSlotsFirstName,
      @NonNull CustomTextInputLayout signupSlotsFirstNameTextInputLayout,
      @NonNull TextInputEditText signupSlotsLastName,
      @NonNull CustomTextInputLayout signupSlotsLastNameTextInputLayout,
      @NonNull TextInputEditText signupSlotsQuantity,
      @NonNull CustomTextInputLayout signupSlotsQuantityTextInputLayout,
      @NonNull TextView signupSlotsSectionHeaderTextView,
      @NonNull LinearLayout signupSlotsTitlesContainer) {
    this.rootView = rootView;
    this.signupSlots = signupSlots;
    this.signupSlotsEmail = signupSlotsEmail;
    this.signupSlotsEmailTextInputLayout = signupSlotsEmailTextInputLayout;
    this.signupSlotsFirstName = signupSlotsFirstName;
    this.signupSlotsFirstNameTextInputLayout = signupSlotsFirstNameTextInputLayout;
    this.signupSlotsLastName = signupSlotsLastName;
    this.signupSlotsLastNameTextInputLayout = signupSlotsLastNameTextInputLayout;
    this.signupSlotsQuantity = signupSlotsQuantity;
    this.signupSlotsQuantityTextInputLayout = signupSlotsQuantityTextInputLayout;
    this.signupSlotsSectionHeaderTextView = signupSlotsSectionHeaderTextView;
    this.signupSlotsTitlesContainer = signupSlotsTitlesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSignupSlotsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; a true attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static FmsSignupSlotsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_signup_slots_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSignupSlotsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Casting before any lookup makes a root that is not a LinearLayout fail at once with a
      // ClassCastException; id is still unassigned here, which compiles because no break can run
      // before the first lookup sets it.
      LinearLayout signupSlots = (LinearLayout) rootView;

      // Lookups go in declaration order and stop at the first miss: if the email field and the
      // quantity layout are both absent, the message names signupSlotsEmail.
      id = R.id.signupSlotsEmail;
      TextInputEditText signupSlotsEmail = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsEmail == null) {
        break missingId;
      }

      // Each edit field and its layout are checked separately, so a layout that is present still
      // fails the bind when its edit field id, checked just before it, is absent.
      id = R.id.signupSlotsEmailTextInputLayout;
      CustomTextInputLayout signupSlotsEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.signupSlotsFirstName;
      TextInputEditText signupSlotsFirstName = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsFirstName == null) {
        break missingId;
      }

      id = R.id.signupSlotsFirstNameTextInputLayout;
      CustomTextInputLayout signupSlotsFirstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsFirstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.signupSlotsLastName;
      TextInputEditText signupSlotsLastName = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsLastName == null) {
        break missingId;
      }

      id = R.id.signupSlotsLastNameTextInputLayout;
      CustomTextInputLayout signupSlotsLastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsLastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.signupSlotsQuantity;
      TextInputEditText signupSlotsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsQuantity == null) {
        break missingId;
      }

      id = R.id.signupSlotsQuantityTextInputLayout;
      CustomTextInputLayout signupSlotsQuantityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsQuantityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.signupSlotsSectionHeaderTextView;
      TextView signupSlotsSectionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsSectionHeaderTextView == null) {
        break missingId;
      }

      // The titles container is checked last, so its absence is reported only after every text
      // input and the header have been found.
      id = R.id.signupSlotsTitlesContainer;
      LinearLayout signupSlotsTitlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsTitlesContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView, so signupSlots and getRoot return
      // the same object.
      return new FmsSignupSlotsLayoutBinding((LinearLayout) rootView, signupSlots,
          signupSlotsEmail, signupSlotsEmailTextInputLayout, signupSlotsFirstName,
          signupSlotsFirstNameTextInputLayout, signupSlotsLastName,
          signupSlotsLastNameTextInputLayout, signupSlotsQuantity, signupSlotsQuantityTextInputLayout,
          signupSlotsSectionHeaderTextView, signupSlotsTitlesContainer);
    }
    // The id from the failed lookup becomes a resource name such as id/signupSlotsTitlesContainer
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
