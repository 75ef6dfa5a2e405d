/*
 * Binds the views of the fragment_add_person_dates layout to typed fields, so callers reach them
 * without their own lookups. Callers either use an inflate overload, which ends in bind, or pass
 * an already inflated root straight to bind. bind finds each required descendant by id and wraps
 * every date field view in its own ThemedTextFieldDateBinding. It throws as soon as one id has no
 * view. The finished object only holds references; it keeps no other state and does not follow
 * later changes to the view tree.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedCollapsibleHeader;

public final class FragmentAddPersonDatesBinding implements ViewBinding {
  /**
   * Holds the inflated root exactly as bind received it after casting, and getRoot hands back this
   * same object.
   */
  @NonNull
  private final ThemedCollapsibleHeader rootView;

  /**
   * Each date field is exposed as a nested binding rather than a bare view, so callers reach the
   * inner views through that binding's own fields.
   */
  @NonNull
  public final ThemedTextFieldDateBinding addPersonBaptismDate;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonBirthDate;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDate1;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDate10;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDate2;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDate3;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDate4;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDate5;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDate6;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDate7;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDate8;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDate9;

  /**
   * The two row layouts are kept as plain views; bind only checks that they exist and wraps
   * nothing inside them.
   */
  @NonNull
  public final LinearLayoutCompat addPersonDatesRow1;

  @NonNull
  public final LinearLayoutCompat addPersonDatesRow2;

  @NonNull
  public final ThemedTextFieldDateBinding addPersonDeathDate;

  private FragmentAddPersonDatesBinding(@NonNull ThemedCollapsibleHeader rootView,
      @NonNull ThemedTextFieldDateBinding addPersonBaptismDate,
      @NonNull ThemedTextFieldDateBinding addPersonBirthDate,
      @NonNull ThemedTextFieldDateBinding addPersonDate1,
      @NonNull ThemedTextFieldDateBinding addPersonDate10,
      @NonNull ThemedTextFieldDateBinding addPersonDate2,
      @NonNull ThemedTextFieldDateBinding addPersonDate3,
      @NonNull ThemedTextFieldDateBinding addPersonDate4,
      @NonNull ThemedTextFieldDateBinding addPersonDate5,
      @NonNull ThemedTextFieldDateBinding addPersonDate6,
      @NonNull ThemedTextFieldDateBinding addPersonDate7,
      @NonNull ThemedTextFieldDateBinding addPersonDate8,
      @NonNull ThemedTextFieldDateBinding addPersonDate9,
      @NonNull LinearLayoutCompat addPersonDatesRow1,
      @NonNull LinearLayoutCompat addPersonDatesRow2,
      @NonNull ThemedTextFieldDateBinding addPersonDeathDate) {
    // Only bind calls this constructor, and only after every lookup has succeeded, so no argument
    // arrives here as null.
    this.rootView = rootView;
    this.addPersonBaptismDate = addPersonBaptismDate;
    this.addPersonBirthDate = addPersonBirthDate;
    this.addPersonDate1 = addPersonDate1;
    this.addPersonDate10 = addPersonDate10;
    this.addPersonDate2 = addPersonDate2;
    this.addPersonDate3 = addPersonDate3;
    this.addPersonDate4 = addPersonDate4;
    this.addPersonDate5 = addPersonDate5;
    this.addPersonDate6 = addPersonDate6;
    this.addPersonDate7 = addPersonDate7;
    this.addPersonDate8 = addPersonDate8;
    this.addPersonDate9 = addPersonDate9;
    this.addPersonDatesRow1 = addPersonDatesRow1;
    this.addPersonDatesRow2 = addPersonDatesRow2;
    this.addPersonDeathDate = addPersonDeathDate;
  }

  /**
   * Returns the stored root rather than inflating again, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public ThemedCollapsibleHeader getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container can supply layout params for the root, and the
   * result is left detached for the caller to add.
   */
  @NonNull
  public static FragmentAddPersonDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPersonDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, and always passes false
    // for attaching. The attach is done below so that bind runs on the new root and not on the
    // parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_add_person_dates, parent, false);
    // With attachToParent true and a null parent, this fails with a NullPointerException, since
    // parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root produced elsewhere as well as one from inflate; the outcome depends only on
   * which ids are present beneath rootView and on the root's class.
   */
  @NonNull
  public static FragmentAddPersonDatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addPersonBaptismDate;
      // Each lookup searches beneath rootView and yields null when no matching view is found; the
      // following check turns that null into a break.
      View addPersonBaptismDate = ViewBindings.findChildViewById(rootView, id);
      if (addPersonBaptismDate == null) {
        break missingId;
      }
      // The nested bind runs at once on the found view, so any exception it throws reaches the
      // caller before any later id here is checked.
      ThemedTextFieldDateBinding binding_addPersonBaptismDate = ThemedTextFieldDateBinding.bind(addPersonBaptismDate);

      id = R.id.addPersonBirthDate;
      View addPersonBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (addPersonBirthDate == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonBirthDate = ThemedTextFieldDateBinding.bind(addPersonBirthDate);

      id = R.id.addPersonDate1;
      View addPersonDate1 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDate1 == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDate1 = ThemedTextFieldDateBinding.bind(addPersonDate1);

      // Lookups run in name order, which places addPersonDate10 between addPersonDate1 and
      // addPersonDate2. If both addPersonDate10 and addPersonDate2 are absent, id stops at
      // addPersonDate10 and the error names that one.
      id = R.id.addPersonDate10;
      View addPersonDate10 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDate10 == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDate10 = ThemedTextFieldDateBinding.bind(addPersonDate10);

      id = R.id.addPersonDate2;
      View addPersonDate2 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDate2 == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDate2 = ThemedTextFieldDateBinding.bind(addPersonDate2);

      id = R.id.addPersonDate3;
      View addPersonDate3 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDate3 == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDate3 = ThemedTextFieldDateBinding.bind(addPersonDate3);

      id = R.id.addPersonDate4;
      View addPersonDate4 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDate4 == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDate4 = ThemedTextFieldDateBinding.bind(addPersonDate4);

      id = R.id.addPersonDate5;
      View addPersonDate5 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDate5 == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDate5 = ThemedTextFieldDateBinding.bind(addPersonDate5);

      id = R.id.addPersonDate6;
      View addPersonDate6 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDate6 == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDate6 = ThemedTextFieldDateBinding.bind(addPersonDate6);

      id = R.id.addPersonDate7;
      View addPersonDate7 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDate7 == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDate7 = ThemedTextFieldDateBinding.bind(addPersonDate7);

      id = R.id.addPersonDate8;
      View addPersonDate8 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDate8 == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDate8 = ThemedTextFieldDateBinding.bind(addPersonDate8);

      id = R.id.addPersonDate9;
      View addPersonDate9 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDate9 == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDate9 = ThemedTextFieldDateBinding.bind(addPersonDate9);

      // Row views are only checked for presence and passed on as they are; no nested binding is
      // made for them.
      id = R.id.addPersonDatesRow1;
      LinearLayoutCompat addPersonDatesRow1 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDatesRow1 == null) {
        break missingId;
      }

      id = R.id.addPersonDatesRow2;
      LinearLayoutCompat addPersonDatesRow2 = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDatesRow2 == null) {
        break missingId;
      }

      id = R.id.addPersonDeathDate;
      View addPersonDeathDate = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDeathDate == null) {
        break missingId;
      }
      ThemedTextFieldDateBinding binding_addPersonDeathDate = ThemedTextFieldDateBinding.bind(addPersonDeathDate);

      // The root is cast only after every lookup has passed, so a root that is not a
      // ThemedCollapsibleHeader surfaces as a ClassCastException here rather than as the
      // missing-view error.
      return new FragmentAddPersonDatesBinding((ThemedCollapsibleHeader) rootView,
          binding_addPersonBaptismDate, binding_addPersonBirthDate, binding_addPersonDate1,
          binding_addPersonDate10, binding_addPersonDate2, binding_addPersonDate3,
          binding_addPersonDate4, binding_addPersonDate5, binding_addPersonDate6,
          binding_addPersonDate7, binding_addPersonDate8, binding_addPersonDate9,
          addPersonDatesRow1, addPersonDatesRow2, binding_addPersonDeathDate);
    }
    // getResourceName turns the int id back into its full resource name in package:type/entry
    // form, so the message names the view instead of a bare number. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the death date view is missing, id still holds R.id.addPersonDeathDate,
    // and the message is the fixed prefix followed by that entry's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
