/*
 * Gives typed access to the fragment_messages layout, whose root LinearLayout doubles as
 * contentContainer. inflate creates the tree, and bind then resolves two children: the messages
 * RecyclerView and the numberOfMessages TextView. The holder is built only when both exist. If
 * either is absent, bind throws a NullPointerException naming the absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no separate container view is looked up.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView messagesRecyclerview;

  @NonNull
  public final TextView numberOfMessages;

  private FragmentMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull RecyclerView messagesRecyclerview,
      @NonNull TextView numberOfMessages) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.messagesRecyclerview = messagesRecyclerview;
    this.numberOfMessages = numberOfMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, when requested, added to parent afterwards, so bind
    // receives the inflated root. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException before either child is checked.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.messages_recyclerview;
      RecyclerView messagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerview == null) {
        break missingId;
      }

      id = R.id.numberOfMessages;
      TextView numberOfMessages = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMessages == null) {
        break missingId;
      }

      return new FragmentMessagesBinding((LinearLayout) rootView, contentContainer,
          messagesRecyclerview, numberOfMessages);
    }
    // Example: if messages_recyclerview exists but numberOfMessages does not, id holds
    // R.id.numberOfMessages when the block is left, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
