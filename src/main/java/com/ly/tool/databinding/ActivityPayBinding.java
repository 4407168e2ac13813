/*
 * Binds the widgets of the activity_pay layout to typed final fields so callers can reach each one
 * without repeated lookups. inflate builds the view tree from R.layout.activity_pay, optionally
 * adds it to a parent, and passes the root to bind. bind searches under that root for all 25
 * required children in field order and calls the constructor only once every one is found; the
 * constructor just stores the references. When any child is absent, bind throws a
 * NullPointerException naming that child's resource id instead of returning a binding. The class
 * keeps no state beyond these references, and getRoot returns the root that was bound.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Root of the inflated layout as given to bind, cast to RelativeLayout. getRoot returns this
   * same object, so bind fails with ClassCastException if the layout's root is any other type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivAliPayCheck;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final LinearLayout linClick;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llPay;

  /**
   * Unlike the LinearLayout fields with the same prefix, this one is bound as a RelativeLayout, so
   * the view carrying this id must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout llReturn;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvPuy;

  @NonNull
  public final TextView tvPuy2;

  @NonNull
  public final TextView tvPuyRecord;

  @NonNull
  public final TextView tvWechat;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries this id, and callers get
   * only the View API unless they cast.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final View visible1;

  @NonNull
  public final LinearLayout visible2;

  public ActivityPayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout constraintlayout,
      @NonNull ImageView imgClose, @NonNull ImageView ivAliPay, @NonNull ImageView ivAliPayCheck,
      @NonNull ImageView ivReturn, @NonNull ImageView ivWechat, @NonNull ImageView ivWechatCheck,
      @NonNull LinearLayout linClick, @NonNull LinearLayout llAliPay, @NonNull LinearLayout llPay,
      @NonNull RelativeLayout llReturn, @NonNull LinearLayout llWxPay, @NonNull TextView num,
      @NonNull RecyclerView recycler, @NonNull TextView tvAliPay,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvProtocol, @NonNull TextView tvPuy,
      @NonNull TextView tvPuy2, @NonNull TextView tvPuyRecord, @NonNull TextView tvWechat,
      @NonNull View viewSpace, @NonNull View visible1, @NonNull LinearLayout visible2) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.constraintlayout = constraintlayout;
    this.imgClose = imgClose;
    this.ivAliPay = ivAliPay;
    this.ivAliPayCheck = ivAliPayCheck;
    this.ivReturn = ivReturn;
    this.ivWechat = ivWechat;
    this.ivWechatCheck = ivWechatCheck;
    this.linClick = linClick;
    this.llAliPay = llAliPay;
    this.llPay = llPay;
    this.llReturn = llReturn;
    this.llWxPay = llWxPay;
    this.num = num;
    this.recycler = recycler;
    this.tvAliPay = tvAliPay;
    this.tvCenterTitle = tvCenterTitle;
    this.tvProtocol = tvProtocol;
    this.tvPuy = tvPuy;
    this.tvPuy2 = tvPuy2;
    this.tvPuyRecord = tvPuyRecord;
    this.tvWechat = tvWechat;
    this.viewSpace = viewSpace;
    this.visible1 = visible1;
    this.visible2 = visible2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams for that
    // parent type. attachToRoot is false here, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so if a required child is missing, the exception arrives with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. Its result is generic, so a match of the
      // wrong class throws ClassCastException here instead of taking the missing-view path.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ivAliPay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.ivAliPayCheck;
      ImageView ivAliPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPayCheck == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ivWechatCheck;
      ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = R.id.linClick;
      LinearLayout linClick = ViewBindings.findChildViewById(rootView, id);
      if (linClick == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      LinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llPay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.llReturn;
      RelativeLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llWxPay;
      LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvPuy;
      TextView tvPuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPuy == null) {
        break missingId;
      }

      id = R.id.tvPuy2;
      TextView tvPuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPuy2 == null) {
        break missingId;
      }

      id = R.id.tvPuyRecord;
      TextView tvPuyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPuyRecord == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.visible1;
      View visible1 = ViewBindings.findChildViewById(rootView, id);
      if (visible1 == null) {
        break missingId;
      }

      id = R.id.visible2;
      LinearLayout visible2 = ViewBindings.findChildViewById(rootView, id);
      if (visible2 == null) {
        break missingId;
      }

      // The cast runs only after all 25 lookups have passed, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view error.
      return new ActivityPayBinding((RelativeLayout) rootView, checkbox, constraintlayout, imgClose,
          ivAliPay, ivAliPayCheck, ivReturn, ivWechat, ivWechatCheck, linClick, llAliPay, llPay,
          llReturn, llWxPay, num, recycler, tvAliPay, tvCenterTitle, tvProtocol, tvPuy, tvPuy2,
          tvPuyRecord, tvWechat, viewSpace, visible1, visible2);
    }
    // getResourceName gives the full name in package:type/entry form. A missing tvPuy2, for
    // example, yields "Missing required view with ID: " followed by the package name and
    // ":id/tvPuy2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
