/*
 * Exposes the views of the service-flow details layout as typed final fields. inflate loads the
 * layout without attaching it, then passes the root to bind. bind looks up each child id in turn
 * and stops at the first one it cannot find, throwing with that id's resource name; when every
 * lookup succeeds it hands all the views to the private constructor. The root is a
 * ThemedToolbarBackgroundLinearLayout and is exposed twice, through getRoot and through
 * serviceFlowPlaylistSwipeToRefresh, which hold the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionTextView;
import com.norrevex.genesisapp.views.ThemedPrimaryImageView;
import com.norrevex.genesisapp.views.ThemedPrimaryMaterialOutlineButton;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

public final class FragmentServiceFlowDetailsScreenBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so callers reach the root through the
   * ViewBinding contract with its narrower type.
   */
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final ConstraintLayout displayDataLayout;

  @NonNull
  public final ThemedPrimaryImageView imgArrow;

  @NonNull
  public final ThemedPrimaryImageView imgDropdown;

  @NonNull
  public final ThemedPrimaryImageView imgMusicIcon;

  @NonNull
  public final ThemedPrimaryImageView imgPlayAmazon;

  /**
   * Declared as a plain ImageView, unlike the other play icons, so any ImageView carrying this id
   * in the layout satisfies bind.
   */
  @NonNull
  public final ImageView imgPlayAttachment;

  @NonNull
  public final ThemedPrimaryImageView imgPlaySpotify;

  @NonNull
  public final ThemedPrimaryImageView imgPlayYoutube;

  @NonNull
  public final LinearLayout llPlayAmazon;

  @NonNull
  public final LinearLayout llPlayAttachment;

  @NonNull
  public final LinearLayout llPlaySpotify;

  @NonNull
  public final LinearLayout llPlayYoutube;

  @NonNull
  public final LinearLayout llSongKey;

  /**
   * Typed as a ConstraintLayout despite sharing the ll prefix with the LinearLayout fields, so
   * code using it must treat it as one.
   */
  @NonNull
  public final ConstraintLayout llSongMap;

  @NonNull
  public final LinearLayout llSongMapNote;

  @NonNull
  public final RecyclerView rvFileList;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final ThemedToolbarBackgroundLinearLayout serviceFlowPlaylistSwipeToRefresh;

  @NonNull
  public final ThemedPrimaryTextView txtCapo;

  @NonNull
  public final ThemedUnselectedTextView txtEmptyView;

  @NonNull
  public final ThemedSecondaryTextView txtEndSongKey;

  @NonNull
  public final ThemedPrimaryTextView txtEventDate;

  @NonNull
  public final ThemedPrimaryTextView txtEventSongsFileTitle;

  @NonNull
  public final ThemedPrimaryTextView txtFiles;

  @NonNull
  public final ThemedPrimaryTextView txtHymnNo;

  @NonNull
  public final ThemedPrimaryTextView txtLedBy;

  @NonNull
  public final ThemedSecondaryTextView txtLedByUserName;

  @NonNull
  public final ThemedPrimaryTextView txtMeter;

  @NonNull
  public final ThemedPrimaryTextView txtNote;

  @NonNull
  public final ThemedSecondaryTextView txtSongAuthorName;

  /**
   * A plain TextView, while most other text fields use one of the Themed text view classes.
   */
  @NonNull
  public final TextView txtSongMapNote;

  @NonNull
  public final ThemedPrimaryTextView txtSongNote;

  @NonNull
  public final ThemedPrimaryTextView txtSongSongMap;

  @NonNull
  public final ThemedPrimaryTextView txtSongVerse;

  @NonNull
  public final ThemedSecondaryTextView txtStartSongKey;

  @NonNull
  public final ThemedPrimaryTextView txtTempoBpm;

  @NonNull
  public final ThemedActionTextView txtViewMore;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ThemedPrimaryMaterialOutlineButton vwSongMapLine;

  /**
   * Private, so a binding exists only after bind has found every view; it stores the references as
   * given and checks nothing itself.
   */
  private FragmentServiceFlowDetailsScreenBinding(
      @NonNull ThemedToolbarBackgroundLinearLayout rootView,
      @NonNull ConstraintLayout displayDataLayout, @NonNull ThemedPrimaryImageView imgArrow,
      @NonNull ThemedPrimaryImageView imgDropdown, @NonNull ThemedPrimaryImageView imgMusicIcon,
      @NonNull ThemedPrimaryImageView imgPlayAmazon, @NonNull ImageView imgPlayAttachment,
      @NonNull ThemedPrimaryImageView imgPlaySpotify, @NonNull ThemedPrimaryImageView imgPlayYoutube,
      @NonNull LinearLayout llPlayAmazon, @NonNull LinearLayout llPlayAttachment,
      @NonNull LinearLayout llPlaySpotify, @NonNull LinearLayout llPlayYoutube,
      @NonNull LinearLayout llSongKey, @NonNull ConstraintLayout llSongMap,
      @NonNull LinearLayout llSongMapNote, @NonNull RecyclerView rvFileList,
      @NonNull ThemedToolbarBackgroundLinearLayout serviceFlowPlaylistSwipeToRefresh,
      @NonNull ThemedPrimaryTextView txtCapo, @NonNull ThemedUnselectedTextView txtEmptyView,
      @NonNull ThemedSecondaryTextView txtEndSongKey, @NonNull ThemedPrimaryTextView txtEventDate,
      @NonNull ThemedPrimaryTextView txtEventSongsFileTitle,
      @NonNull ThemedPrimaryTextView txtFiles, @NonNull ThemedPrimaryTextView txtHymnNo,
      @NonNull ThemedPrimaryTextView txtLedBy, @NonNull ThemedSecondaryTextView txtLedByUserName,
      @NonNull ThemedPrimaryTextView txtMeter, @NonNull ThemedPrimaryTextView txtNote,
      @NonNull ThemedSecondaryTextView txtSongAuthorName, @NonNull TextView txtSongMapNote,
      @NonNull ThemedPrimaryTextView txtSongNote, @NonNull ThemedPrimaryTextView txtSongSongMap,
      @NonNull ThemedPrimaryTextView txtSongVerse, @NonNull ThemedSecondaryTextView txtStartSongKey,
      @NonNull ThemedPrimaryTextView txtTempoBpm, @NonNull ThemedActionTextView txtViewMore,
      @NonNull ImageView userImage, @NonNull ThemedPrimaryMaterialOutlineButton vwSongMapLine) {
    this.rootView = rootView;
    this.displayDataLayout = displayDataLayout;
    this.imgArrow = imgArrow;
    this.imgDropdown = imgDropdown;
    this.imgMusicIcon = imgMusicIcon;
    this.imgPlayAmazon = imgPlayAmazon;
    this.imgPlayAttachment = imgPlayAttachment;
    this.imgPlaySpotify = imgPlaySpotify;
    this.imgPlayYoutube = imgPlayYoutube;
    this.llPlayAmazon = llPlayAmazon;
    this.llPlayAttachment = llPlayAttachment;
    this.llPlaySpotify = llPlaySpotify;
    this.llPlayYoutube = llPlayYoutube;
    this.llSongKey = llSongKey;
    this.llSongMap = llSongMap;
    this.llSongMapNote = llSongMapNote;
    this.rvFileList = rvFileList;
    this.serviceFlowPlaylistSwipeToRefresh = serviceFlowPlaylistSwipeToRefresh;
    this.txtCapo = txtCapo;
    this.txtEmptyView = txtEmptyView;
    this.txtEndSongKey = txtEndSongKey;
    this.txtEventDate = txtEventDate;
    this.txtEventSongsFileTitle = txtEventSongsFileTitle;
    this.txtFiles = txtFiles;
    this.txtHymnNo = txtHymnNo;
    this.txtLedBy = txtLedBy;
    this.txtLedByUserName = txtLedByUserName;
    this.txtMeter = txtMeter;
    this.txtNote = txtNote;
    this.txtSongAuthorName = txtSongAuthorName;
    this.txtSongMapNote = txtSongMapNote;
    this.txtSongNote = txtSongNote;
    this.txtSongSongMap = txtSongSongMap;
    this.txtSongVerse = txtSongVerse;
    this.txtStartSongKey = txtStartSongKey;
    this.txtTempoBpm = txtTempoBpm;
    this.txtViewMore = txtViewMore;
    this.userImage = userImage;
    this.vwSongMapLine = vwSongMapLine;
  }

  /**
   * Overrides the View return type of ViewBinding with the concrete root class, so callers need no
   * cast to use it as a layout.
   */
  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceFlowDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceFlowDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // that parent while still returning the layout root, not the parent; the root is then added by
    // hand, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_flow_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceFlowDetailsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break out of this labelled block
    // leaves the id of the failed lookup for the error message after the block.
    missingId: {
      id = R.id.displayDataLayout;
      // The generic lookup result is cast to the declared variable type on assignment, so a view
      // with the right id but an incompatible class throws ClassCastException here rather than
      // reaching the missing-view path.
      ConstraintLayout displayDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayDataLayout == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ThemedPrimaryImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgDropdown;
      ThemedPrimaryImageView imgDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdown == null) {
        break missingId;
      }

      id = R.id.imgMusicIcon;
      ThemedPrimaryImageView imgMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicIcon == null) {
        break missingId;
      }

      id = R.id.imgPlayAmazon;
      ThemedPrimaryImageView imgPlayAmazon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayAmazon == null) {
        break missingId;
      }

      id = R.id.imgPlayAttachment;
      // Only the ImageView type is required here, so a ThemedPrimaryImageView or any other
      // ImageView subclass with this id is accepted.
      ImageView imgPlayAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayAttachment == null) {
        break missingId;
      }

      id = R.id.imgPlaySpotify;
      ThemedPrimaryImageView imgPlaySpotify = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaySpotify == null) {
        break missingId;
      }

      id = R.id.imgPlayYoutube;
      ThemedPrimaryImageView imgPlayYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayYoutube == null) {
        break missingId;
      }

      // The four play rows are looked up as LinearLayout, so each row's view in the layout must be
      // a LinearLayout or a subclass of it.
      id = R.id.llPlayAmazon;
      LinearLayout llPlayAmazon = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAmazon == null) {
        break missingId;
      }

      id = R.id.llPlayAttachment;
      LinearLayout llPlayAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAttachment == null) {
        break missingId;
      }

      id = R.id.llPlaySpotify;
      LinearLayout llPlaySpotify = ViewBindings.findChildViewById(rootView, id);
      if (llPlaySpotify == null) {
        break missingId;
      }

      id = R.id.llPlayYoutube;
      LinearLayout llPlayYoutube = ViewBindings.findChildViewById(rootView, id);
      if (llPlayYoutube == null) {
        break missingId;
      }

      id = R.id.llSongKey;
      LinearLayout llSongKey = ViewBindings.findChildViewById(rootView, id);
      if (llSongKey == null) {
        break missingId;
      }

      id = R.id.llSongMap;
      // Must resolve to a ConstraintLayout; a LinearLayout carrying this id would fail the cast
      // even though its field name starts with ll.
      ConstraintLayout llSongMap = ViewBindings.findChildViewById(rootView, id);
      if (llSongMap == null) {
        break missingId;
      }

      id = R.id.llSongMapNote;
      LinearLayout llSongMapNote = ViewBindings.findChildViewById(rootView, id);
      if (llSongMapNote == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id keeps the previous value and a wrongly typed
      // root fails with ClassCastException, not the missing-view message.
      ThemedToolbarBackgroundLinearLayout serviceFlowPlaylistSwipeToRefresh = (ThemedToolbarBackgroundLinearLayout) rootView;

      // Lookups continue after the root cast with id updated again, so a failure from here on
      // still reports the right name.
      id = R.id.txtCapo;
      ThemedPrimaryTextView txtCapo = ViewBindings.findChildViewById(rootView, id);
      if (txtCapo == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      ThemedUnselectedTextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      id = R.id.txtEndSongKey;
      ThemedSecondaryTextView txtEndSongKey = ViewBindings.findChildViewById(rootView, id);
      if (txtEndSongKey == null) {
        break missingId;
      }

      id = R.id.txtEventDate;
      ThemedPrimaryTextView txtEventDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEventDate == null) {
        break missingId;
      }

      id = R.id.txtEventSongsFileTitle;
      ThemedPrimaryTextView txtEventSongsFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEventSongsFileTitle == null) {
        break missingId;
      }

      id = R.id.txtFiles;
      ThemedPrimaryTextView txtFiles = ViewBindings.findChildViewById(rootView, id);
      if (txtFiles == null) {
        break missingId;
      }

      id = R.id.txtHymnNo;
      ThemedPrimaryTextView txtHymnNo = ViewBindings.findChildViewById(rootView, id);
      if (txtHymnNo == null) {
        break missingId;
      }

      id = R.id.txtLedBy;
      ThemedPrimaryTextView txtLedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtLedBy == null) {
        break missingId;
      }

      id = R.id.txtLedByUserName;
      ThemedSecondaryTextView txtLedByUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtLedByUserName == null) {
        break missingId;
      }

      id = R.id.txtMeter;
      ThemedPrimaryTextView txtMeter = ViewBindings.findChildViewById(rootView, id);
      if (txtMeter == null) {
        break missingId;
      }

      id = R.id.txtNote;
      ThemedPrimaryTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtSongAuthorName;
      ThemedSecondaryTextView txtSongAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (txtSongAuthorName == null) {
        break missingId;
      }

      id = R.id.txtSongMapNote;
      // Accepts any TextView, so a Themed text view class placed here in the layout would also
      // bind.
      TextView txtSongMapNote = ViewBindings.findChildViewById(rootView, id);
      if (txtSongMapNote == null) {
        break missingId;
      }

      id = R.id.txtSongNote;
      ThemedPrimaryTextView txtSongNote = ViewBindings.findChildViewById(rootView, id);
      if (txtSongNote == null) {
        break missingId;
      }

      id = R.id.txtSongSongMap;
      ThemedPrimaryTextView txtSongSongMap = ViewBindings.findChildViewById(rootView, id);
      if (txtSongSongMap == null) {
        break missingId;
      }

      id = R.id.txtSongVerse;
      ThemedPrimaryTextView txtSongVerse = ViewBindings.findChildViewById(rootView, id);
      if (txtSongVerse == null) {
        break missingId;
      }

      id = R.id.txtStartSongKey;
      ThemedSecondaryTextView txtStartSongKey = ViewBindings.findChildViewById(rootView, id);
      if (txtStartSongKey == null) {
        break missingId;
      }

      id = R.id.txtTempoBpm;
      ThemedPrimaryTextView txtTempoBpm = ViewBindings.findChildViewById(rootView, id);
      if (txtTempoBpm == null) {
        break missingId;
      }

      id = R.id.txtViewMore;
      ThemedActionTextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.vwSongMapLine;
      // The last lookup; only after it succeeds can control reach the constructor call below.
      ThemedPrimaryMaterialOutlineButton vwSongMapLine = ViewBindings.findChildViewById(rootView, id);
      if (vwSongMapLine == null) {
        break missingId;
      }

      // The root cast is repeated for the constructor's first argument, so rootView and
      // serviceFlowPlaylistSwipeToRefresh end up as the same reference.
      return new FragmentServiceFlowDetailsScreenBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          displayDataLayout, imgArrow, imgDropdown, imgMusicIcon, imgPlayAmazon, imgPlayAttachment,
          imgPlaySpotify, imgPlayYoutube, llPlayAmazon, llPlayAttachment, llPlaySpotify, llPlayYoutube,
          llSongKey, llSongMap, llSongMapNote, rvFileList, serviceFlowPlaylistSwipeToRefresh, txtCapo,
          txtEmptyView, txtEndSongKey, txtEventDate, txtEventSongsFileTitle, txtFiles, txtHymnNo,
          txtLedBy, txtLedByUserName, txtMeter, txtNote, txtSongAuthorName, txtSongMapNote, txtSongNote,
          txtSongSongMap, txtSongVerse, txtStartSongKey, txtTempoBpm, txtViewMore, userImage,
          vwSongMapLine);
    }
    // Reached only through a break. Example: if every view up to rvFileList is found but txtCapo
    // is absent, id equals R.id.txtCapo and getResourceName yields a name of the form
    // package:id/txtCapo.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose message is the fixed prefix joined to
    // that resource name, so the message is the only place that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
