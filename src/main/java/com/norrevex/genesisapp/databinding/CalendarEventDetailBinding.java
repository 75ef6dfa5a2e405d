/*
 * Binds the calendar_event_detail layout, a ScrollView root holding a date-time text, a
 * description text, a form Button, an image and a title text. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up all five children by ID in a fixed order and
 * builds the binding only when every one is found. A missing view instead ends in a
 * NullPointerException whose message carries that view's resource name.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class CalendarEventDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView calendarEventDetailDateTime;

  @NonNull
  public final TextView calendarEventDetailDescription;

  /**
   * Typed as Button, so the view under this ID must be a Button or subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button calendarEventDetailFormButton;

  @NonNull
  public final ImageView calendarEventDetailImage;

  @NonNull
  public final TextView calendarEventDetailTitle;

  /**
   * Private; callers obtain instances only through bind or inflate, which guarantee every field is
   * non-null.
   */
  private CalendarEventDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView calendarEventDetailDateTime,
      @NonNull TextView calendarEventDetailDescription,
      @NonNull Button calendarEventDetailFormButton, @NonNull ImageView calendarEventDetailImage,
      @NonNull TextView calendarEventDetailTitle) {
    this.rootView = rootView;
    this.calendarEventDetailDateTime = calendarEventDetailDateTime;
    this.calendarEventDetailDescription = calendarEventDetailDescription;
    this.calendarEventDetailFormButton = calendarEventDetailFormButton;
    this.calendarEventDetailImage = calendarEventDetailImage;
    this.calendarEventDetailTitle = calendarEventDetailTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets addView below attach when requested; that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.calendar_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEventDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run DateTime, Description, FormButton, Image, Title. For example, if the image
      // and the title are both absent, the lookup for calendarEventDetailImage fails first, so the
      // message names that ID and the title is never checked.
      id = R.id.calendarEventDetailDateTime;
      TextView calendarEventDetailDateTime = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventDetailDateTime == null) {
        break missingId;
      }

      id = R.id.calendarEventDetailDescription;
      TextView calendarEventDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventDetailDescription == null) {
        break missingId;
      }

      id = R.id.calendarEventDetailFormButton;
      Button calendarEventDetailFormButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventDetailFormButton == null) {
        break missingId;
      }

      id = R.id.calendarEventDetailImage;
      ImageView calendarEventDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventDetailImage == null) {
        break missingId;
      }

      id = R.id.calendarEventDetailTitle;
      TextView calendarEventDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventDetailTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new CalendarEventDetailBinding((ScrollView) rootView, calendarEventDetailDateTime,
          calendarEventDetailDescription, calendarEventDetailFormButton, calendarEventDetailImage,
          calendarEventDetailTitle);
    }
    // id still holds the ID of the lookup that failed, so its resource name identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
