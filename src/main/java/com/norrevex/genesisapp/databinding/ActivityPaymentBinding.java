/*
 * Holds typed references to the views of the activity_payment layout: two header texts, the
 * methods list and the swipe-refresh container. Both inflate overloads end in bind. bind looks up
 * each child once, in a fixed order, and either returns a fully populated instance or throws
 * naming the first missing child.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView methodsList;

  @NonNull
  public final TextView paymentMethodsHeaderItemTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTextView,
      @NonNull RecyclerView methodsList, @NonNull TextView paymentMethodsHeaderItemTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.methodsList = methodsList;
    this.paymentMethodsHeaderItemTextView = paymentMethodsHeaderItemTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a parent only lends layout params. addView below
    // attaches the root when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it in the error.
    int id;
    // A failed lookup breaks out of this block with id still naming that view. For example, if
    // headerTextView is found but methodsList is not, the block exits with id equal to
    // R.id.methodsList.
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.methodsList;
      RecyclerView methodsList = ViewBindings.findChildViewById(rootView, id);
      if (methodsList == null) {
        break missingId;
      }

      id = R.id.paymentMethodsHeaderItemTextView;
      TextView paymentMethodsHeaderItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsHeaderItemTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast expects a LinearLayout
      // root, and any other root type fails with ClassCastException rather than the missing-view
      // error.
      return new ActivityPaymentBinding((LinearLayout) rootView, headerTextView, methodsList,
          paymentMethodsHeaderItemTextView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id of the missing view into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
