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
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final TextView tvIntegralLabel;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvToCreate;

  public FragmentRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topBar, @NonNull LinearLayout llSetting, @NonNull LinearLayout llIntegral, @NonNull TextView tvIntegralLabel, @NonNull TextView tvIntegral, @NonNull RecyclerView recyclerView, @NonNull LinearLayout llEmpty, @NonNull TextView tvEmpty, @NonNull TextView tvToCreate) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.llSetting = llSetting;
    this.llIntegral = llIntegral;
    this.tvIntegralLabel = tvIntegralLabel;
    this.tvIntegral = tvIntegral;
    this.recyclerView = recyclerView;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
    this.tvToCreate = tvToCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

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

      id = R.id.tvIntegralLabel;
      TextView tvIntegralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralLabel == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvToCreate;
      TextView tvToCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvToCreate == null) {
        break missingId;
      }

      return new FragmentRecordBinding((LinearLayout) rootView, topBar, llSetting, llIntegral, tvIntegralLabel, tvIntegral, recyclerView, llEmpty, tvEmpty, tvToCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
