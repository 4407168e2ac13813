/*
 * Wraps a LinearLayout-rooted tree and exposes six required children: LinearLayouts, TextViews and
 * a RecyclerView. Both inflate overloads end in bind. bind looks up each id in declaration order
 * and returns an instance only when all are present. The first absent id stops the search and is
 * named in the thrown exception.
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
 * Holds typed references to the views of the fragment_record layout.
 */
public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvToCreate;

  /**
   * Stores the views without validation. Same-typed arguments such as the LinearLayouts must stay
   * in parameter order, since a swap would compile.
   */
  public FragmentRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSetting, @NonNull LinearLayout llIntegral, @NonNull TextView tvIntegral, @NonNull RecyclerView recyclerView, @NonNull LinearLayout llEmpty, @NonNull TextView tvToCreate) {
    this.rootView = rootView;
    this.llSetting = llSetting;
    this.llIntegral = llIntegral;
    this.tvIntegral = tvIntegral;
    this.recyclerView = recyclerView;
    this.llEmpty = llEmpty;
    this.tvToCreate = tvToCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so this returns the layout's root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a break leaves it pointing at the missing view.
    int id;
    // Completing this block returns the binding; any break skips to the throw.
    missingId: {
      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      // Assigned as a RecyclerView, so another view class under this id throws ClassCastException
      // rather than being reported missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tvToCreate;
      TextView tvToCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvToCreate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentRecordBinding((LinearLayout) rootView, llSetting, llIntegral, tvIntegral, recyclerView, llEmpty, tvToCreate);
    }
    // Example: if llEmpty is absent, four lookups succeed, id holds R.id.llEmpty, and tvToCreate
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
