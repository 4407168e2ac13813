/*
 * Gives typed access to the fifteen views of the fragment_text_to_video layout: a LinearLayout
 * root and fourteen children found by id. Either inflate method inflates the layout and hands the
 * root to bind. bind looks up every child in a fixed order. It builds the binding only once all
 * fourteen lookups return a view, and otherwise throws with the id of the first view it could not
 * find.
 */
package com.dramelio.wklkd.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the fragment_text_to_video layout.
 */
public final class FragmentTextToVideoBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns; bind casts the view it is given to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvExample1;

  @NonNull
  public final TextView tvExample2;

  @NonNull
  public final TextView tvExample3;

  @NonNull
  public final TextView tvExample4;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout btnGenerate;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvCostTip;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one was
   * found first.
   */
  public FragmentTextToVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWord, @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull ImageView ivClear, @NonNull TextView tvClear, @NonNull TextView tvExample1, @NonNull TextView tvExample2, @NonNull TextView tvExample3, @NonNull TextView tvExample4, @NonNull LinearLayout llSize, @NonNull TextView tvSize, @NonNull LinearLayout btnGenerate, @NonNull TextView tvText, @NonNull TextView tvCostTip) {
    this.rootView = rootView;
    this.tvWord = tvWord;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.ivClear = ivClear;
    this.tvClear = tvClear;
    this.tvExample1 = tvExample1;
    this.tvExample2 = tvExample2;
    this.tvExample3 = tvExample3;
    this.tvExample4 = tvExample4;
    this.llSize = llSize;
    this.tvSize = tvSize;
    this.btnGenerate = btnGenerate;
    this.tvText = tvText;
    this.tvCostTip = tvCostTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped and the view is not attached.
   */
  @NonNull
  public static FragmentTextToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but never lets the inflater
   * attach. When attachToParent is true the root is added with addView afterwards, which needs a
   * non-null parent. The binding is made from the root either way.
   */
  @NonNull
  public static FragmentTextToVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_text_to_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so when a lookup returns null the break leaves id holding
   * exactly that view's id. For example, if etContent is absent, tvWord is found, id becomes
   * R.id.etContent, the lookup gives null and control jumps past the return to the throw.
   */
  @NonNull
  public static FragmentTextToVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvExample1;
      TextView tvExample1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExample1 == null) {
        break missingId;
      }

      id = R.id.tvExample2;
      TextView tvExample2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExample2 == null) {
        break missingId;
      }

      id = R.id.tvExample3;
      TextView tvExample3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExample3 == null) {
        break missingId;
      }

      id = R.id.tvExample4;
      TextView tvExample4 = ViewBindings.findChildViewById(rootView, id);
      if (tvExample4 == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      LinearLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvCostTip;
      TextView tvCostTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new FragmentTextToVideoBinding((LinearLayout) rootView, tvWord, etContent, tvCount, ivClear, tvClear, tvExample1, tvExample2, tvExample3, tvExample4, llSize, tvSize, btnGenerate, tvText, tvCostTip);
    }
    // getResourceName gives the full package:id/name form, so for the example above the message
    // reads "Missing required view with ID: <package>:id/etContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
