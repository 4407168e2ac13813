/*
 * Gives typed access to the fragment_word layout: a LinearLayout root, five RecyclerViews, one
 * inner LinearLayout and one TextView, all found by id. The inflate methods inflate the layout and
 * hand its root to bind. bind looks up the seven children in order and builds the binding only if
 * every one exists; otherwise it throws with the first missing id.
 */
package com.dramelio.wklkd.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the fragment_word layout.
 */
public final class FragmentWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCameraMove;

  @NonNull
  public final LinearLayout llMoreOptions;

  @NonNull
  public final RecyclerView rvShotScale;

  @NonNull
  public final RecyclerView rvLighting;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final RecyclerView rvMood;

  @NonNull
  public final TextView btnConfirm;

  public FragmentWordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCameraMove, @NonNull LinearLayout llMoreOptions, @NonNull RecyclerView rvShotScale, @NonNull RecyclerView rvLighting, @NonNull RecyclerView rvPicture, @NonNull RecyclerView rvMood, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.rvCameraMove = rvCameraMove;
    this.llMoreOptions = llMoreOptions;
    this.rvShotScale = rvShotScale;
    this.rvLighting = rvLighting;
    this.rvPicture = rvPicture;
    this.rvMood = rvMood;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied with addView after inflating, never by the inflater; passing true
   * with a null parent fails at addView.
   */
  @NonNull
  public static FragmentWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      // Lookups run in field order and only the first missing view is reported: with both
      // rvLighting and rvMood absent, the message names rvLighting.
      id = R.id.rvCameraMove;
      RecyclerView rvCameraMove = ViewBindings.findChildViewById(rootView, id);
      if (rvCameraMove == null) {
        break missingId;
      }

      id = R.id.llMoreOptions;
      LinearLayout llMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptions == null) {
        break missingId;
      }

      id = R.id.rvShotScale;
      RecyclerView rvShotScale = ViewBindings.findChildViewById(rootView, id);
      if (rvShotScale == null) {
        break missingId;
      }

      id = R.id.rvLighting;
      RecyclerView rvLighting = ViewBindings.findChildViewById(rootView, id);
      if (rvLighting == null) {
        break missingId;
      }

      id = R.id.rvPicture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.rvMood;
      RecyclerView rvMood = ViewBindings.findChildViewById(rootView, id);
      if (rvMood == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the given view to be the layout's own root, not some
      // other view that contains it.
      return new FragmentWordBinding((LinearLayout) rootView, rvCameraMove, llMoreOptions, rvShotScale, rvLighting, rvPicture, rvMood, btnConfirm);
    }
    // The resource name, for example "<package>:id/rvMood", is appended to a fixed message and
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
