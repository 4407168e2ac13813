/*
 * Wraps a LinearLayout-rooted tree and exposes nineteen required children, mostly LinearLayouts
 * plus an ImageView and two TextViews. Both inflate overloads end in bind, which looks up every id
 * in declaration order. bind stops at the first id it cannot find and throws an exception carrying
 * that id's resource name. The instance is built only after all nineteen lookups succeed. Its
 * fields are final, so it stays tied to the tree it was bound from.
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

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the fragment_setting layout.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llPersonalInfoList;

  @NonNull
  public final LinearLayout llThirdPartyList;

  @NonNull
  public final LinearLayout llAlgorithmFiling;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llDeleteAccount;

  /**
   * Twenty arguments, seventeen of them LinearLayouts, are stored without checks. The argument
   * order must match this parameter list exactly, because swapping any two same-typed views
   * compiles and silently wires the wrong view to a field.
   */
  public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack, @NonNull ImageView ivHead, @NonNull TextView tvUserId, @NonNull LinearLayout llNotLogin, @NonNull LinearLayout llLogin, @NonNull LinearLayout llIntegral, @NonNull TextView tvIntegral, @NonNull LinearLayout llPay, @NonNull LinearLayout llFeedback, @NonNull LinearLayout llReport, @NonNull LinearLayout llShare, @NonNull LinearLayout llUserAgreement, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llPersonalInfoList, @NonNull LinearLayout llThirdPartyList, @NonNull LinearLayout llAlgorithmFiling, @NonNull LinearLayout llAbout, @NonNull LinearLayout llLogout, @NonNull LinearLayout llDeleteAccount) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.ivHead = ivHead;
    this.tvUserId = tvUserId;
    this.llNotLogin = llNotLogin;
    this.llLogin = llLogin;
    this.llIntegral = llIntegral;
    this.tvIntegral = tvIntegral;
    this.llPay = llPay;
    this.llFeedback = llFeedback;
    this.llReport = llReport;
    this.llShare = llShare;
    this.llUserAgreement = llUserAgreement;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llPersonalInfoList = llPersonalInfoList;
    this.llThirdPartyList = llThirdPartyList;
    this.llAlgorithmFiling = llAlgorithmFiling;
    this.llAbout = llAbout;
    this.llLogout = llLogout;
    this.llDeleteAccount = llDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was absent.
    int id;
    // A break from any check leaves this block and reaches the exception; only a full pass returns
    // a binding.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // Assigned as an ImageView; a view of another class under this id throws ClassCastException
      // here instead of being reported as missing.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.llNotLogin;
      LinearLayout llNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNotLogin == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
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

      id = R.id.llPay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llPersonalInfoList;
      LinearLayout llPersonalInfoList = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfoList == null) {
        break missingId;
      }

      id = R.id.llThirdPartyList;
      LinearLayout llThirdPartyList = ViewBindings.findChildViewById(rootView, id);
      if (llThirdPartyList == null) {
        break missingId;
      }

      id = R.id.llAlgorithmFiling;
      LinearLayout llAlgorithmFiling = ViewBindings.findChildViewById(rootView, id);
      if (llAlgorithmFiling == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast, and the nineteen found views are
      // passed in the constructor's parameter order.
      return new FragmentSettingBinding((LinearLayout) rootView, llBack, ivHead, tvUserId, llNotLogin, llLogin, llIntegral, tvIntegral, llPay, llFeedback, llReport, llShare, llUserAgreement, llPrivacyPolicy, llPersonalInfoList, llThirdPartyList, llAlgorithmFiling, llAbout, llLogout, llDeleteAccount);
    }
    // Example: if llLogout and llDeleteAccount are both absent, seventeen lookups succeed, the
    // break happens at llLogout, and only llLogout's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
