/*
 * Wraps a view tree whose root is a LinearLayout and exposes five required child views as final
 * fields. Both inflate overloads end in bind. bind looks up each id under the root in a fixed
 * order and builds the instance only when every lookup succeeds. Otherwise it throws an exception
 * that names the first id it could not find. The fields are never reassigned, so one instance
 * always refers to the same views.
 */
package com.dramelio.wklkd.databinding;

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

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the activity_report_feedback layout.
 */
public final class ActivityReportFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * Stores the views exactly as given, with no checks; only bind guarantees that they were
   * actually found under rootView.
   */
  public ActivityReportFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop, @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull EditText etContact, @NonNull LinearLayout llSubmit) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.etContact = etContact;
    this.llSubmit = llSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no parent-derived layout
    // params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and calling addView by hand keeps the inflated root as the value handed
    // to bind. A non-null parent still supplies layout params. Passing attachToParent as true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_report_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportFeedbackBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // A break from this labeled block skips the constructor and falls through to the exception;
    // reaching the return leaves the method early.
    missingId: {
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReportFeedbackBinding((LinearLayout) rootView, llTop, etContent, tvCount, etContact, llSubmit);
    }
    // Example: if tvCount is absent, the lookups for llTop and etContent succeed and id holds
    // R.id.tvCount at the break. The message then ends with that resource's full name, in
    // package:id/tvCount form. etContact and llSubmit are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
