/*
 * Binds the activity_puy_record layout, which has no child with an ID to look up, so the holder
 * keeps only its root. inflate builds the views, and bind wraps the root without any search.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ly.tool.R;

/**
 * Holds typed references to the views of the activity_puy_record layout.
 */
public final class ActivityPuyRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityPuyRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_puy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuyRecordBinding bind(@NonNull View rootView) {
    // No lookup can fail here. The only check is the cast, which throws if the view passed in is
    // not a LinearLayout.
    return new ActivityPuyRecordBinding((LinearLayout) rootView);
  }
}
