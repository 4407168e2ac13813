/*
 * Wraps a LinearLayout-rooted tree and exposes seven required children: LinearLayouts, TextViews
 * and a ViewPager2. Both inflate overloads pass the inflated root to bind. bind looks each id up
 * in declaration order and stops at the first one that is absent. It then throws an exception
 * carrying that id's resource name; it returns an instance only when all seven are present.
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
import androidx.viewpager2.widget.ViewPager2;

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the activity_word layout.
 */
public final class ActivityWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes every view as given; the argument order must match the parameter order, since several
   * arguments share a type and a swap would compile.
   */
  public ActivityWordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop, @NonNull LinearLayout llBack, @NonNull LinearLayout llWord, @NonNull TextView tvWord, @NonNull LinearLayout llCreate, @NonNull TextView tvCreate, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.llBack = llBack;
    this.llWord = llWord;
    this.tvWord = tvWord;
    this.llCreate = llCreate;
    this.tvCreate = tvCreate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that this call returns the layout's own root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBinding bind(@NonNull View rootView) {
    // Updated before every lookup so it names the failing view when control breaks out of the
    // block.
    int id;
    // Completing this block returns the binding; any break skips to the exception below.
    missingId: {
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llWord;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.llCreate;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById takes its result type from this variable. A view with this id but
      // another class therefore fails with ClassCastException on assignment rather than being
      // reported as missing.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new ActivityWordBinding((LinearLayout) rootView, llTop, llBack, llWord, tvWord, llCreate, tvCreate, viewPager);
    }
    // Example: if every id except viewPager is present, six lookups succeed before the break, and
    // the message names viewPager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
