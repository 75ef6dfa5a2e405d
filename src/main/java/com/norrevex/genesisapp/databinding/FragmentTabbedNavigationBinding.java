package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * The type Fragment tabbed navigation binding.
 */
public final class FragmentTabbedNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Section label.
   */
  @NonNull
  public final TextView sectionLabel;

  private FragmentTabbedNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment tabbed navigation binding.
   *
   * @param inflater the inflater
   * @return the fragment tabbed navigation binding
   */
  @NonNull
  public static FragmentTabbedNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment tabbed navigation binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment tabbed navigation binding
   */
  @NonNull
  public static FragmentTabbedNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view equal to the layout root, which
    // bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_tabbed_navigation, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment tabbed navigation binding.
   *
   * @param rootView the root view
   * @return the fragment tabbed navigation binding
   */
  @NonNull
  public static FragmentTabbedNavigationBinding bind(@NonNull View rootView) {
    int id = R.id.section_label;
    TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
    // section_label is the only required child; if it is absent, the error names its resource
    // entry.
    if (sectionLabel == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // The cast assumes the layout root is a RelativeLayout; a different root type throws
    // ClassCastException.
    return new FragmentTabbedNavigationBinding((RelativeLayout) rootView, sectionLabel);
  }


}
