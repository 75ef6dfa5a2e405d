/*
 * Binds the activity_how_to layout, whose LinearLayout root is exposed twice, through getRoot and
 * as howToWrapperLayout. bind looks up the exit text, the OK button and the touch-and-hold text by
 * id in that order and casts the root for the wrapper, so only those three views can be reported
 * missing. inflate builds a detached tree and passes it to bind.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * View binding for the {@code activity_how_to} layout.
 */
public final class ActivityHowToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView howToExitTextView;

  /**
   * The same object as rootView, so a change made through either reference, such as to padding or
   * visibility, shows on both.
   */
  @NonNull
  public final LinearLayout howToWrapperLayout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView touchAndHoldTextView;

  private ActivityHowToBinding(@NonNull LinearLayout rootView, @NonNull TextView howToExitTextView,
      @NonNull LinearLayout howToWrapperLayout, @NonNull Button okButton,
      @NonNull TextView touchAndHoldTextView) {
    this.rootView = rootView;
    this.howToExitTextView = howToExitTextView;
    this.howToWrapperLayout = howToWrapperLayout;
    this.okButton = okButton;
    this.touchAndHoldTextView = touchAndHoldTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attachToParent true, the manual
    // addView needs a non-null parent.
    View view = inflater.inflate(R.layout.activity_how_to, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityHowToBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The wrapper takes no id lookup and no null check; if the root is not a LinearLayout, the
    // cast throws ClassCastException right after the first lookup, before okButton is searched
    // for.
    missingId: {
      id = R.id.howToExitTextView;
      TextView howToExitTextView = ViewBindings.findChildViewById(rootView, id);
      if (howToExitTextView == null) {
        break missingId;
      }

      // The wrapper layout is the root view itself.
      LinearLayout howToWrapperLayout = (LinearLayout) rootView;

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.touchAndHoldTextView;
      TextView touchAndHoldTextView = ViewBindings.findChildViewById(rootView, id);
      if (touchAndHoldTextView == null) {
        break missingId;
      }

      return new ActivityHowToBinding((LinearLayout) rootView, howToExitTextView,
          howToWrapperLayout, okButton, touchAndHoldTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
