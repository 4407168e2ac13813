/*
 * Binds the activity_algorithm_filing layout, checking for two children below a LinearLayout root:
 * the return row and tvContent. AlgorithmFilingActivity uses both. Lookups run in field order and
 * stop at the first id not found.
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
 * Holds typed references to the views of the activity_algorithm_filing layout.
 */
public final class ActivityAlgorithmFilingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final TextView tvContent;

  public ActivityAlgorithmFilingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReturn, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llReturn = llReturn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlgorithmFilingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlgorithmFilingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_algorithm_filing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlgorithmFilingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llReturn;
      // findChildViewById searches below rootView, never rootView itself.
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      // A view of another type under tvContent's id fails with ClassCastException on this
      // assignment, not with the missing-id exception.
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityAlgorithmFilingBinding((LinearLayout) rootView, llReturn, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example package:id/llReturn when the return
    // row is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
