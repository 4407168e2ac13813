/*
 * Wraps a LinearLayout-rooted tree and exposes two required children, a LinearLayout and a
 * TextView. The inflate overloads route through bind, which looks up both ids in order. bind
 * returns an instance only when both are found and otherwise throws, naming the missing id.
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

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the fragment_create layout.
 */
public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final TextView tvIntegral;

  /**
   * Assigns the views as given; bind is the path that checks they exist.
   */
  public FragmentCreateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIntegral, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.llIntegral = llIntegral;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and attaching manually returns the layout's root; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the failure message can name it.
    int id;
    missingId: {
      id = R.id.llIntegral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentCreateBinding((LinearLayout) rootView, llIntegral, tvIntegral);
    }
    // Example: if llIntegral is absent, the first check breaks at once, tvIntegral is never
    // searched, and the message names llIntegral.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
