/*
 * Binds the activity_login layout. inflate builds the view tree and hands it to bind, which looks
 * up each required child by ID and wraps them all, with the root, in one holder whose fields
 * cannot be reassigned. The root must be a LinearLayout, and a missing child stops binding with an
 * exception that names its resource ID.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.ly.tool.R;

/**
 * Holds typed references to the views of the activity_login layout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final EditText usernameText;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView smsRegisterText;

  /**
   * Takes views that have already been found. Callers normally go through bind, which checks that
   * none of them is missing.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReturn, @NonNull EditText usernameText, @NonNull EditText passwordText, @NonNull AppCompatCheckBox checkBox, @NonNull LinearLayout loginLayout, @NonNull TextView registerText, @NonNull TextView smsRegisterText) {
    this.rootView = rootView;
    this.llReturn = llReturn;
    this.usernameText = usernameText;
    this.passwordText = passwordText;
    this.checkBox = checkBox;
    this.loginLayout = loginLayout;
    this.registerText = registerText;
    this.smsRegisterText = smsRegisterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters on the root in the XML are not applied until
   * the root is added to a parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached so that the parent still supplies its layout parameters, and
   * it is added by hand only when asked. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out of the labeled block, id still
    // holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.usernameText;
      EditText usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.passwordText;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.registerText;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.smsRegisterText;
      TextView smsRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (smsRegisterText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast fails if the layout's root is not a
      // LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, llReturn, usernameText, passwordText, checkBox, loginLayout, registerText, smsRegisterText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
