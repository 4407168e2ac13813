package com.dramelio.wklkd.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the fragment_home layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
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
  public final LinearLayout tabs;

  @NonNull
  public final LinearLayout ivTab1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final LinearLayout ivTab2;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final ViewPager2 pager;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topBar, @NonNull LinearLayout llSetting, @NonNull LinearLayout llIntegral, @NonNull TextView tvIntegralLabel, @NonNull TextView tvIntegral, @NonNull LinearLayout tabs, @NonNull LinearLayout ivTab1, @NonNull ImageView img1, @NonNull TextView tvTab1, @NonNull LinearLayout ivTab2, @NonNull ImageView img2, @NonNull TextView tvTab2, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.llSetting = llSetting;
    this.llIntegral = llIntegral;
    this.tvIntegralLabel = tvIntegralLabel;
    this.tvIntegral = tvIntegral;
    this.tabs = tabs;
    this.ivTab1 = ivTab1;
    this.img1 = img1;
    this.tvTab1 = tvTab1;
    this.ivTab2 = ivTab2;
    this.img2 = img2;
    this.tvTab2 = tvTab2;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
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

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.ivTab1;
      LinearLayout ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.ivTab2;
      LinearLayout ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, topBar, llSetting, llIntegral, tvIntegralLabel, tvIntegral, tabs, ivTab1, img1, tvTab1, ivTab2, img2, tvTab2, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
