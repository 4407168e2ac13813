/*
 * Binds the activity_local_video2 layout. inflate creates the views and hands the root to bind,
 * which looks up 24 children by id in field order. It stops at the first missing one and throws
 * its resource name; otherwise it returns every view with the root in one object whose fields
 * never change. The children are a StyledPlayerView, a NiftySlider, an ImageView, a FrameLayout, a
 * plain View, seven TextViews and twelve LinearLayouts. The binding only holds them, so it wires
 * no player, listener or click itself.
 */
package com.dramelio.wklkd.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.litao.slider.NiftySlider;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the activity_local_video2 layout.
 */
public final class ActivityLocalVideo2Binding implements ViewBinding {
  /**
   * This is also what getRoot returns; bind gets it by casting the view passed in.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * The ExoPlayer UI view; no player is attached here.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * NiftySlider comes from the com.litao.slider library, not the platform SeekBar, so its value
   * and listener calls follow that library.
   */
  @NonNull
  public final NiftySlider playSeekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * llRegenerate, llSave, llShare, llShareText and llDelete are looked up in this order, so when
   * several are missing the first of them is reported.
   */
  @NonNull
  public final LinearLayout llRegenerate;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Typed as plain View, so any view class under this id passes bind without a cast failure.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final TextView tvContent;

  /**
   * Twenty-five positional arguments, many of them sharing a type; two LinearLayouts swapped here
   * would still compile.
   */
  public ActivityLocalVideo2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop, @NonNull LinearLayout llBack, @NonNull LinearLayout llDetail, @NonNull FrameLayout flVideo, @NonNull StyledPlayerView playerView, @NonNull LinearLayout llControl, @NonNull ImageView ivPlay, @NonNull TextView tvCurrentTime, @NonNull NiftySlider playSeekBar, @NonNull TextView tvDuration, @NonNull LinearLayout llBottom, @NonNull LinearLayout llRegenerate, @NonNull LinearLayout llSave, @NonNull LinearLayout llShare, @NonNull LinearLayout llShareText, @NonNull LinearLayout llDelete, @NonNull LinearLayout llInfo, @NonNull TextView tvType, @NonNull TextView tvTime, @NonNull TextView tvSize, @NonNull TextView tvInfoContent, @NonNull LinearLayout llClose, @NonNull View viewMask, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.llBack = llBack;
    this.llDetail = llDetail;
    this.flVideo = flVideo;
    this.playerView = playerView;
    this.llControl = llControl;
    this.ivPlay = ivPlay;
    this.tvCurrentTime = tvCurrentTime;
    this.playSeekBar = playSeekBar;
    this.tvDuration = tvDuration;
    this.llBottom = llBottom;
    this.llRegenerate = llRegenerate;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llShareText = llShareText;
    this.llDelete = llDelete;
    this.llInfo = llInfo;
    this.tvType = tvType;
    this.tvTime = tvTime;
    this.tvSize = tvSize;
    this.tvInfoContent = tvInfoContent;
    this.llClose = llClose;
    this.viewMask = viewMask;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps root as the layout's root for bind; the manual addView then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_local_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideo2Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking up; a break keeps that id and lands past the return
    // at the throw. Example: with llSave present but llShare absent, id ends as llShare's and no
    // later id is checked.
    missingId: {
      id = R.id.llTop;
      // findChildViewById searches only rootView's descendants.
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.flVideo;
      // The result is generic, so a view of another class under flVideo's id throws
      // ClassCastException at this assignment rather than breaking out.
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The same rule holds for the player view: a non-StyledPlayerView here throws
      // ClassCastException, not the missing-id exception.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.playSeekBar;
      // If this id holds a view that is not a NiftySlider, this assignment fails with
      // ClassCastException.
      NiftySlider playSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llRegenerate;
      LinearLayout llRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (llRegenerate == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llShareText;
      LinearLayout llShareText = ViewBindings.findChildViewById(rootView, id);
      if (llShareText == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvInfoContent;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.viewMask;
      // No cast can fail here, since the local is typed View.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // Reached only when the 23 lookups before it all found their views.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout and fails with ClassCastException otherwise; the
      // arguments follow field order.
      return new ActivityLocalVideo2Binding((LinearLayout) rootView, llTop, llBack, llDetail, flVideo, playerView, llControl, ivPlay, tvCurrentTime, playSeekBar, tvDuration, llBottom, llRegenerate, llSave, llShare, llShareText, llDelete, llInfo, tvType, tvTime, tvSize, tvInfoContent, llClose, viewMask, tvContent);
    }
    // getResourceName gives the full name, in the form package:id/entry, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view as an NPE that names its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
