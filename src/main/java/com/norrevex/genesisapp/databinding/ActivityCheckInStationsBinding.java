/*
 * Binds the check-in stations layout, rooted at a ConstraintLayout, to a set of typed fields. The
 * inflate overloads inflate the layout and call bind. bind looks up eleven children by id, uses
 * the root itself for layoutParent, and calls the private constructor only when every lookup has
 * succeeded. Any missing child aborts with a NullPointerException naming its resource, so callers
 * never receive a binding with a null field.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCheckInStationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkInTitle;

  @NonNull
  public final TextView churchName;

  /**
   * Typed as a plain View, so the layout may use any view class under this id without breaking the
   * binding. The same holds for topBorder.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEndShadow;

  @NonNull
  public final Guideline guidelineStartShadow;

  /**
   * Refers to the same ConstraintLayout that getRoot returns, because bind assigns it by casting
   * the root.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final ImageButton ministryoneClose;

  @NonNull
  public final TextView stationDescription;

  @NonNull
  public final LinearLayout stationLayout;

  @NonNull
  public final RecyclerView stationList;

  /**
   * This type comes from the hdodenhof circleimageview library, so that dependency must stay
   * available for this class to compile.
   */
  @NonNull
  public final CircleImageView stationLogo;

  @NonNull
  public final View topBorder;

  private ActivityCheckInStationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkInTitle, @NonNull TextView churchName, @NonNull View divider,
      @NonNull Guideline guidelineEndShadow, @NonNull Guideline guidelineStartShadow,
      @NonNull ConstraintLayout layoutParent, @NonNull ImageButton ministryoneClose,
      @NonNull TextView stationDescription, @NonNull LinearLayout stationLayout,
      @NonNull RecyclerView stationList, @NonNull CircleImageView stationLogo,
      @NonNull View topBorder) {
    this.rootView = rootView;
    this.checkInTitle = checkInTitle;
    this.churchName = churchName;
    this.divider = divider;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineStartShadow = guidelineStartShadow;
    this.layoutParent = layoutParent;
    this.ministryoneClose = ministryoneClose;
    this.stationDescription = stationDescription;
    this.stationLayout = stationLayout;
    this.stationList = stationList;
    this.stationLogo = stationLogo;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root starts detached from any view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. The explicit addView below does
    // the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_in_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInStationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that the first null result leaves it naming the absent
    // view. For example, if divider is absent, id equals R.id.divider at the break, and the
    // message names divider even if later views are also absent.
    missingId: {
      id = R.id.checkInTitle;
      TextView checkInTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInTitle == null) {
        break missingId;
      }

      id = R.id.churchName;
      TextView churchName = ViewBindings.findChildViewById(rootView, id);
      if (churchName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guidelineEndShadow;
      Guideline guidelineEndShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndShadow == null) {
        break missingId;
      }

      id = R.id.guidelineStartShadow;
      Guideline guidelineStartShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartShadow == null) {
        break missingId;
      }

      // The root is taken as this view without a search, so this step cannot reach the throw. A
      // root of any other type fails here with ClassCastException.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.ministryone_close;
      ImageButton ministryoneClose = ViewBindings.findChildViewById(rootView, id);
      if (ministryoneClose == null) {
        break missingId;
      }

      id = R.id.stationDescription;
      TextView stationDescription = ViewBindings.findChildViewById(rootView, id);
      if (stationDescription == null) {
        break missingId;
      }

      id = R.id.stationLayout;
      LinearLayout stationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.stationList;
      RecyclerView stationList = ViewBindings.findChildViewById(rootView, id);
      if (stationList == null) {
        break missingId;
      }

      id = R.id.stationLogo;
      CircleImageView stationLogo = ViewBindings.findChildViewById(rootView, id);
      if (stationLogo == null) {
        break missingId;
      }

      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as layoutParent, and
      // both are the same ConstraintLayout.
      return new ActivityCheckInStationsBinding((ConstraintLayout) rootView, checkInTitle,
          churchName, divider, guidelineEndShadow, guidelineStartShadow, layoutParent,
          ministryoneClose, stationDescription, stationLayout, stationList, stationLogo, topBorder);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // identifies the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
