/*
 * Binds the views of the person_checkin_list_cell layout to typed fields. inflate creates the tree
 * and passes its root to bind, which looks up six required children by id in a fixed order. If all
 * are found, bind builds the binding with the root; otherwise the first missing view is named in a
 * NullPointerException. The root must be a LinearLayout and is also exposed as personCell.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PersonCheckinListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView notesBadge;

  @NonNull
  public final LinearLayout personCell;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the layout's view with this id must be
   * that class for the binding to work.
   */
  @NonNull
  public final CircleImageView personImage;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RadioButton selectButton;

  @NonNull
  public final TextView selectPerson;

  private PersonCheckinListCellBinding(@NonNull LinearLayout rootView, @NonNull TextView editText,
      @NonNull ImageView notesBadge, @NonNull LinearLayout personCell,
      @NonNull CircleImageView personImage, @NonNull TextView personName,
      @NonNull RadioButton selectButton, @NonNull TextView selectPerson) {
    this.rootView = rootView;
    this.editText = editText;
    this.notesBadge = notesBadge;
    this.personCell = personCell;
    this.personImage = personImage;
    this.personName = personName;
    this.selectButton = selectButton;
    this.selectPerson = selectPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonCheckinListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonCheckinListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent here only when attachToParent is
    // true, which therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.person_checkin_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonCheckinListCellBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    // id is set before every search and a null breaks out of this block. Reaching the code after
    // the block means a view was missing, and id holds the first one in lookup order.
    missingId: {
      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.notesBadge;
      ImageView notesBadge = ViewBindings.findChildViewById(rootView, id);
      if (notesBadge == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it sits between the lookups without affecting
      // id; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout personCell = (LinearLayout) rootView;

      id = R.id.personImage;
      CircleImageView personImage = ViewBindings.findChildViewById(rootView, id);
      if (personImage == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.selectButton;
      RadioButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.selectPerson;
      TextView selectPerson = ViewBindings.findChildViewById(rootView, id);
      if (selectPerson == null) {
        break missingId;
      }

      return new PersonCheckinListCellBinding((LinearLayout) rootView, editText, notesBadge,
          personCell, personImage, personName, selectButton, selectPerson);
    }
    // Looks up the resource name of the missing id, ending for example in id/selectButton, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
