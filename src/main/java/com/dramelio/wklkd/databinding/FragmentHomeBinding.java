/*
 * Wraps a LinearLayout-rooted tree and exposes eight required children: LinearLayouts, a TextView,
 * two ImageViews and a ViewPager2. Both inflate overloads end in bind. bind looks the ids up in
 * declaration order, and any absent one stops the search and raises an exception naming that id.
 * Only a tree that contains all eight views yields an instance.
 */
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
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final TextView tvIntegral;

  /**
   * Typed as a LinearLayout, as is ivTab2; the lookup in bind must find a LinearLayout under this
   * id or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivTab1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final LinearLayout ivTab2;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Nine arguments, several of the same type; the order must match the parameter list, because a
   * swap between same-typed views compiles.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSetting, @NonNull LinearLayout llIntegral, @NonNull TextView tvIntegral, @NonNull LinearLayout ivTab1, @NonNull ImageView img1, @NonNull LinearLayout ivTab2, @NonNull ImageView img2, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.llSetting = llSetting;
    this.llIntegral = llIntegral;
    this.tvIntegral = tvIntegral;
    this.ivTab1 = ivTab1;
    this.img1 = img1;
    this.ivTab2 = ivTab2;
    this.img2 = img2;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind always receives the layout's root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    // Falling out of this block through a break leads to the exception; finishing it returns the
    // binding.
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

      id = R.id.pager;
      // The result is assigned as a ViewPager2, so a different view class under this id throws
      // ClassCastException rather than being reported missing.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new FragmentHomeBinding((LinearLayout) rootView, llSetting, llIntegral, tvIntegral, ivTab1, img1, ivTab2, img2, pager);
    }
    // Example: if pager is absent, seven lookups succeed first, id holds R.id.pager, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
