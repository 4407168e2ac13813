/*
 * Binds the activity_register layout to typed fields along the same inflate-then-bind path.
 * inflate creates the tree from R.layout.activity_register, and bind checks eleven children under
 * the root before the constructor stores them. parentLayout is not looked up: it is the root
 * itself, so it and rootView refer to one object. A missing child stops bind with a
 * NullPointerException naming its id.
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

public final class ActivityRegisterBinding implements ViewBinding {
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
  public final EditText etUsername;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Bound as a TextView despite its prefix, so the view with this id must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView llLogin;

  @NonNull
  public final LinearLayout llReturn;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final LinearLayout tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references, without checking them for null or checking that parentLayout
   * equals rootView.
   */
  public ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull ConstraintLayout constraintlayout,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView ivReturn, @NonNull TextView llLogin,
      @NonNull LinearLayout llReturn, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout titleRoot, @NonNull LinearLayout tvRegister,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.constraintlayout = constraintlayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivReturn = ivReturn;
    this.llLogin = llLogin;
    this.llReturn = llReturn;
    this.parentLayout = parentLayout;
    this.titleRoot = titleRoot;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams. When attachToParent is true, parent must be
    // non-null for the add below, and bind then runs with the root already attached.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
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

      // The resource id is et_username, which differs from the field name, so a missing-view error
      // for this field names et_username.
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

      // There is no lookup here, because findChildViewById searches only below the root; the root
      // itself is used instead. The cast comes before the remaining lookups, so a root that is not
      // a RelativeLayout throws ClassCastException even if titleRoot, tvRegister or tvTitle is
      // also missing.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((RelativeLayout) rootView, cbProtocol, constraintlayout,
          etConfirmPassword, etPassword, etUsername, ivReturn, llLogin, llReturn, parentLayout,
          titleRoot, tvRegister, tvTitle);
    }
    // The message reads "Missing required view with ID: " plus the full package:id/name, for
    // example ending in ":id/tvRegister" when tvRegister is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
