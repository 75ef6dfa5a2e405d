/*
 * Binds the views of the unread-messages layout into one object whose fields are typed and
 * non-null. inflate builds the layout's view tree, adds it to the parent only when asked, and
 * hands the root to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding only when every lookup succeeds. The root itself, cast to LinearLayout, serves both as
 * the root view and as contentContainer. A missing child ends in a NullPointerException naming the
 * first ID that was not found.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * The type Fragment unread messages binding.
 */
public final class FragmentUnreadMessagesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in contentContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The All caught up.
   */
  @NonNull
  public final TextView allCaughtUp;

  /**
   * The Content container.
   */
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * The Empty message icon.
   */
  @NonNull
  public final ImageView emptyMessageIcon;

  /**
   * The Mark all as read.
   */
  @NonNull
  public final TextView markAllAsRead;

  /**
   * The Messages no messages.
   */
  @NonNull
  public final LinearLayout messagesNoMessages;

  /**
   * The Messages recyclerview.
   */
  @NonNull
  public final RecyclerView messagesRecyclerview;

  /**
   * The Messages sub header.
   */
  @NonNull
  public final LinearLayout messagesSubHeader;

  /**
   * The No new messages.
   */
  @NonNull
  public final TextView noNewMessages;

  /**
   * The Number of messages.
   */
  @NonNull
  public final TextView numberOfMessages;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentUnreadMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allCaughtUp, @NonNull LinearLayout contentContainer,
      @NonNull ImageView emptyMessageIcon, @NonNull TextView markAllAsRead,
      @NonNull LinearLayout messagesNoMessages, @NonNull RecyclerView messagesRecyclerview,
      @NonNull LinearLayout messagesSubHeader, @NonNull TextView noNewMessages,
      @NonNull TextView numberOfMessages) {
    this.rootView = rootView;
    this.allCaughtUp = allCaughtUp;
    this.contentContainer = contentContainer;
    this.emptyMessageIcon = emptyMessageIcon;
    this.markAllAsRead = markAllAsRead;
    this.messagesNoMessages = messagesNoMessages;
    this.messagesRecyclerview = messagesRecyclerview;
    this.messagesSubHeader = messagesSubHeader;
    this.noNewMessages = noNewMessages;
    this.numberOfMessages = numberOfMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment unread messages binding.
   *
   * @param inflater the inflater
   * @return the fragment unread messages binding
   */
  @NonNull
  public static FragmentUnreadMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is returned detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment unread messages binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment unread messages binding
   */
  @NonNull
  public static FragmentUnreadMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_unread_messages, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment unread messages binding.
   *
   * @param rootView the root view
   * @return the fragment unread messages binding
   */
  @NonNull
  public static FragmentUnreadMessagesBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on failure, it holds the first missing view's ID for
    // the message at the end. For example, if allCaughtUp and emptyMessageIcon are found but
    // markAllAsRead is not, id is R.id.markAllAsRead when the throw runs.
    int id = R.id.allCaughtUp;
    TextView allCaughtUp = ViewBindings.findChildViewById(rootView, id);
    if (allCaughtUp != null) {
      // No lookup here and id is left unchanged; if the layout's root is not a LinearLayout, this
      // cast throws ClassCastException instead.
      LinearLayout contentContainer = (LinearLayout) rootView;
      id = R.id.emptyMessageIcon;
      ImageView emptyMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageIcon != null) {
        id = R.id.markAllAsRead;
        TextView markAllAsRead = ViewBindings.findChildViewById(rootView, id);
        if (markAllAsRead != null) {
          id = R.id.messagesNoMessages;
          LinearLayout messagesNoMessages = ViewBindings.findChildViewById(rootView, id);
          if (messagesNoMessages != null) {
            id = R.id.messages_recyclerview;
            RecyclerView messagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (messagesRecyclerview != null) {
              id = R.id.messagesSubHeader;
              LinearLayout messagesSubHeader = ViewBindings.findChildViewById(rootView, id);
              if (messagesSubHeader != null) {
                id = R.id.noNewMessages;
                TextView noNewMessages = ViewBindings.findChildViewById(rootView, id);
                if (noNewMessages != null) {
                  id = R.id.numberOfMessages;
                  TextView numberOfMessages = ViewBindings.findChildViewById(rootView, id);
                  if (numberOfMessages != null) {
                    // Reached only when all seven looked-up children were found.
                    return new FragmentUnreadMessagesBinding((LinearLayout) rootView, allCaughtUp,
                        contentContainer, emptyMessageIcon, markAllAsRead, messagesNoMessages,
                        messagesRecyclerview, messagesSubHeader, noNewMessages, numberOfMessages);
                  }
                }
              }
            }
          }
        }
      }
    }

    // Every failed check falls through to here, and getResourceName turns the last assigned id
    // into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
