/*
 * Binds the activity_protocol layout. inflate builds the views, and bind finds the llReturn row
 * and the WebView by ID, then returns one holder or throws with the name of the first missing
 * view. Both children are required, and the root must be a LinearLayout.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

/**
 * Holds typed references to the views of the activity_protocol layout.
 */
public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final WebView webView;

  public ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReturn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llReturn = llReturn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the parent's layout parameters apply, then added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // Lookups run in order, llReturn then webView, so when both are missing the exception names
    // llReturn.
    int id;
    missingId: {
      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ActivityProtocolBinding((LinearLayout) rootView, llReturn, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
