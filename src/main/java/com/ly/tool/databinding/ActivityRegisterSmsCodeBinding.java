/*
 * Binds the activity_register_sms_code layout, whose fields match the register binding plus
 * etSmsCode and tvSmsCode. inflate creates the tree and hands the root to bind, which checks
 * thirteen children under it in field order and only then calls the constructor. parentLayout is
 * the root itself rather than a found child. If any lookup returns null, bind throws a
 * NullPointerException naming that id, and no binding is created.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

public final class ActivityRegisterSmsCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView llLogin;

  @NonNull
  public final LinearLayout llReturn;

  /**
   * Same object as rootView; bind assigns it from the root and never searches for it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final LinearLayout tvRegister;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the fifteen references as given; it neither searches for them nor checks them for null.
   */
  public ActivityRegisterSmsCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull ConstraintLayout constraintlayout,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull EditText etSmsCode, @NonNull EditText etUsername, @NonNull ImageView ivReturn,
      @NonNull TextView llLogin, @NonNull LinearLayout llReturn,
      @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout titleRoot,
      @NonNull LinearLayout tvRegister, @NonNull TextView tvSmsCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.constraintlayout = constraintlayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.etUsername = etUsername;
    this.ivReturn = ivReturn;
    this.llLogin = llLogin;
    this.llReturn = llReturn;
    this.parentLayout = parentLayout;
    this.titleRoot = titleRoot;
    this.tvRegister = tvRegister;
    this.tvSmsCode = tvSmsCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSmsCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cbProtocol;
      AppCompatCheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      // The field is etUsername but the id is et_username, so the error text for this view ends in
      // ":id/et_username".
      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llLogin;
      TextView llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      // The root is used directly as parentLayout, since child lookups never match rootView
      // itself. This cast comes before titleRoot, tvRegister, tvSmsCode and tvTitle are searched,
      // so a root that is not a RelativeLayout fails first with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      LinearLayout tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSmsCode;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView again, which yields the same reference already held in parentLayout.
      return new ActivityRegisterSmsCodeBinding((RelativeLayout) rootView, cbProtocol,
          constraintlayout, etConfirmPassword, etPassword, etSmsCode, etUsername, ivReturn, llLogin,
          llReturn, parentLayout, titleRoot, tvRegister, tvSmsCode, tvTitle);
    }
    // Resolves the failing id to its package:id/name form; a missing tvSmsCode, for example, gives
    // a message ending in ":id/tvSmsCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
