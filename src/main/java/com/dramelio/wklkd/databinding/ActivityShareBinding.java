/*
 * Wraps a LinearLayout-rooted tree and exposes three required children: two LinearLayouts and an
 * ImageView. Both inflate overloads route through bind. bind checks llTop, ivQrCode and llShare in
 * that order, and returns an instance only if all three exist. If one is absent it throws, naming
 * the first absent id.
 */
package com.dramelio.wklkd.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the activity_share layout.
 */
public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Assigns the views without validation; callers that skip bind must supply views from the same
   * tree themselves.
   */
  public ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop, @NonNull ImageView ivQrCode, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.ivQrCode = ivQrCode;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and attaching manually returns the inflated root rather than the parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Holds the most recently requested id, so the exception below can report exactly which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityShareBinding((LinearLayout) rootView, llTop, ivQrCode, llShare);
    }
    // Example: if only ivQrCode is missing, llTop is found and id is R.id.ivQrCode at the break.
    // llShare is not searched, and the message carries ivQrCode's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
