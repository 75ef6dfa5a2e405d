package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * The type Fragment unity binding.
 */
public final class FragmentUnityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Unity login church name.
   */
  @NonNull
  public final TextView unityLoginChurchName;

  /**
   * The Unity login church search.
   */
  @NonNull
  public final ImageButton unityLoginChurchSearch;

  /**
   * The Unity login footer.
   */
  @NonNull
  public final LinearLayout unityLoginFooter;

  /**
   * The Unity login privacy text.
   */
  @NonNull
  public final TextView unityLoginPrivacyText;

  /**
   * The Unity progress bar.
   */
  @NonNull
  public final ProgressBar unityProgressBar;

  /**
   * The Unity root view.
   */
  @NonNull
  public final LinearLayout unityRootView;

  /**
   * The Unity webview.
   */
  @NonNull
  public final WebView unityWebview;

  private FragmentUnityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unityLoginChurchName, @NonNull ImageButton unityLoginChurchSearch,
      @NonNull LinearLayout unityLoginFooter, @NonNull TextView unityLoginPrivacyText,
      @NonNull ProgressBar unityProgressBar, @NonNull LinearLayout unityRootView,
      @NonNull WebView unityWebview) {
    this.rootView = rootView;
    this.unityLoginChurchName = unityLoginChurchName;
    this.unityLoginChurchSearch = unityLoginChurchSearch;
    this.unityLoginFooter = unityLoginFooter;
    this.unityLoginPrivacyText = unityLoginPrivacyText;
    this.unityProgressBar = unityProgressBar;
    this.unityRootView = unityRootView;
    this.unityWebview = unityWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment unity binding.
   *
   * @param inflater the inflater
   * @return the fragment unity binding
   */
  @NonNull
  public static FragmentUnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment unity binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment unity binding
   */
  @NonNull
  public static FragmentUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind always receives the layout's own
    // root view.
    View root = inflater.inflate(R.layout.fragment_unity, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment unity binding.
   *
   * @param rootView the root view
   * @return the fragment unity binding
   */
  @NonNull
  public static FragmentUnityBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any failed check it still holds the ID of the
    // view that was missing, and the single throw at the end reports exactly that view.
    int id = R.id.unityLoginChurchName;
    TextView unityLoginChurchName = ViewBindings.findChildViewById(rootView, id);

    // Each child is required, and the lookups nest in the order the fields are declared; the first
    // missing one stops the chain.
    if (unityLoginChurchName != null) {
      id = R.id.unityLoginChurchSearch;
      ImageButton unityLoginChurchSearch = ViewBindings.findChildViewById(rootView, id);
      if (unityLoginChurchSearch != null) {
        id = R.id.unityLoginFooter;
        LinearLayout unityLoginFooter = ViewBindings.findChildViewById(rootView, id);
        if (unityLoginFooter != null) {
          id = R.id.unityLoginPrivacyText;
          TextView unityLoginPrivacyText = ViewBindings.findChildViewById(rootView, id);
          if (unityLoginPrivacyText != null) {
            id = R.id.unityProgressBar;
            ProgressBar unityProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (unityProgressBar != null) {
              // unityRootView is the root itself, not a looked-up child, so it needs no null check
              // and is the same object as rootView.
              LinearLayout unityRootView = (LinearLayout) rootView;
              id = R.id.unityWebview;
              WebView unityWebview = ViewBindings.findChildViewById(rootView, id);
              if (unityWebview != null) {
                return new FragmentUnityBinding((LinearLayout) rootView, unityLoginChurchName,
                    unityLoginChurchSearch, unityLoginFooter, unityLoginPrivacyText,
                    unityProgressBar, unityRootView, unityWebview);
              }
            }
          }
        }
      }
    }

    // This is reached only when a lookup returned null; id names that first missing view, for
    // example unityLoginFooter when the name and search views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
