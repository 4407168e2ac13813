/*
 * Binds the fragment_puy_record layout: a backButton row, a RecyclerView and a LinearLayout with
 * the ID emptyLayout. inflate builds the view tree and passes it to bind, which finds the three
 * children by ID in that order and fails on the first one that is absent, naming it in the
 * exception.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.tool.R;

/**
 * Holds typed references to the views of the fragment_puy_record layout.
 */
public final class FragmentPuyRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  public FragmentPuyRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backButton, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the parent's layout parameters still apply. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_puy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuyRecordBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the missing
    // view. For example, a layout without recyclerView fails with that name even if emptyLayout is
    // also absent.
    int id;
    missingId: {
      id = R.id.backButton;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new FragmentPuyRecordBinding((LinearLayout) rootView, backButton, recyclerView, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
