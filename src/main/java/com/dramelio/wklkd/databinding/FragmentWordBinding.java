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
  public final TextView tvCamera;

  @NonNull
  public final RecyclerView rvCameraMove;

  @NonNull
  public final LinearLayout llMoreOptions;

  @NonNull
  public final TextView tvShot;

  @NonNull
  public final RecyclerView rvShotScale;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final RecyclerView rvLighting;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final RecyclerView rvMood;

  @NonNull
  public final TextView btnConfirm;

  public FragmentWordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCamera, @NonNull RecyclerView rvCameraMove, @NonNull LinearLayout llMoreOptions, @NonNull TextView tvShot, @NonNull RecyclerView rvShotScale, @NonNull TextView tvLight, @NonNull RecyclerView rvLighting, @NonNull TextView tvPicture, @NonNull RecyclerView rvPicture, @NonNull TextView tvMood, @NonNull RecyclerView rvMood, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.rvCameraMove = rvCameraMove;
    this.llMoreOptions = llMoreOptions;
    this.tvShot = tvShot;
    this.rvShotScale = rvShotScale;
    this.tvLight = tvLight;
    this.rvLighting = rvLighting;
    this.tvPicture = tvPicture;
    this.rvPicture = rvPicture;
    this.tvMood = tvMood;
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
    int id;
    missingId: {
      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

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

      id = R.id.tvShot;
      TextView tvShot = ViewBindings.findChildViewById(rootView, id);
      if (tvShot == null) {
        break missingId;
      }

      id = R.id.rvShotScale;
      RecyclerView rvShotScale = ViewBindings.findChildViewById(rootView, id);
      if (rvShotScale == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.rvLighting;
      RecyclerView rvLighting = ViewBindings.findChildViewById(rootView, id);
      if (rvLighting == null) {
        break missingId;
      }

      id = R.id.tvPicture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.rvPicture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.tvMood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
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

      return new FragmentWordBinding((LinearLayout) rootView, tvCamera, rvCameraMove, llMoreOptions, tvShot, rvShotScale, tvLight, rvLighting, tvPicture, rvPicture, tvMood, rvMood, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
