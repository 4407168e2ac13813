/*
 * Wraps a LinearLayout-rooted tree and exposes fourteen required children: LinearLayouts, an
 * ImageView, an EditText, TextViews and one plain View. Both inflate overloads feed the inflated
 * root to bind. bind searches each id in declaration order and builds the instance only after
 * every search succeeds. The first failed search ends the method with an exception naming that id.
 * The fields are final, so one instance is tied to a single inflated tree.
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
 * Holds typed references to the views of the fragment_image_to_video layout.
 */
public final class FragmentImageToVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llLexicon;

  @NonNull
  public final EditText etContent;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvConsumptionFigures;

  /**
   * Fifteen arguments stored without checks. Most are LinearLayouts or TextViews, so the order
   * must match the parameter list exactly; swapping two of the same type would compile and bind
   * the wrong views.
   */
  public FragmentImageToVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddImage, @NonNull LinearLayout llImage, @NonNull ImageView ivPhoto, @NonNull LinearLayout llDelete, @NonNull LinearLayout llLexicon, @NonNull EditText etContent, @NonNull View line, @NonNull TextView tvNum, @NonNull LinearLayout llClear, @NonNull LinearLayout llRatio, @NonNull TextView tvSize, @NonNull LinearLayout llConfirm, @NonNull TextView tvText, @NonNull TextView tvConsumptionFigures) {
    this.rootView = rootView;
    this.llAddImage = llAddImage;
    this.llImage = llImage;
    this.ivPhoto = ivPhoto;
    this.llDelete = llDelete;
    this.llLexicon = llLexicon;
    this.etContent = etContent;
    this.line = line;
    this.tvNum = tvNum;
    this.llClear = llClear;
    this.llRatio = llRatio;
    this.tvSize = tvSize;
    this.llConfirm = llConfirm;
    this.tvText = tvText;
    this.tvConsumptionFigures = tvConsumptionFigures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageToVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView manually keeps the layout's root as the value given to
    // bind. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_image_to_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageToVideoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the failure message can report the specific missing
    // view.
    int id;
    // A break from any check jumps past the return to the exception below; only a full pass
    // through the block returns.
    missingId: {
      id = R.id.llAddImage;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llLexicon;
      LinearLayout llLexicon = ViewBindings.findChildViewById(rootView, id);
      if (llLexicon == null) {
        break missingId;
      }

      id = R.id.etContent;
      // Assigned as an EditText; a view of a different class under this id throws
      // ClassCastException here instead of taking the missing-view path.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup can fail only by absence, never by a cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.llClear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.llRatio;
      LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvConsumptionFigures;
      TextView tvConsumptionFigures = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionFigures == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast, and the arguments follow the constructor's
      // parameter order.
      return new FragmentImageToVideoBinding((LinearLayout) rootView, llAddImage, llImage, ivPhoto, llDelete, llLexicon, etContent, line, tvNum, llClear, llRatio, tvSize, llConfirm, tvText, tvConsumptionFigures);
    }
    // Example: if tvConsumptionFigures is the only absent view, thirteen lookups succeed before
    // the break. The message then ends with tvConsumptionFigures's resource name. If llImage were
    // also absent, only llImage would be reported, since the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
