/*
 * Wraps a LinearLayout-rooted tree and exposes four required children: three TextViews and a
 * RecyclerView. Both inflate overloads feed the inflated root into bind. bind searches btnClose,
 * recyclerView, btnCancel and btnConfirm in that order. It throws on the first id not found;
 * otherwise it returns the filled instance.
 */
package com.dramelio.wklkd.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the dialog_size_select layout.
 */
public final class DialogSizeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Stores the views without checks; the three TextView arguments share a type, so passing them in
   * the wrong order would still compile.
   */
  public DialogSizeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull RecyclerView recyclerView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSizeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSizeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches by hand so bind always receives the layout's root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_size_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSizeSelectBinding bind(@NonNull View rootView) {
    // Records each id just before its lookup so the exception can name the one that failed.
    int id;
    // A break from this block bypasses the return and reaches the throw.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is assigned as a RecyclerView, so a view of another class with this id throws
      // ClassCastException instead of being treated as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new DialogSizeSelectBinding((LinearLayout) rootView, btnClose, recyclerView, btnCancel, btnConfirm);
    }
    // Example: if btnCancel and btnConfirm are both absent, the break happens at btnCancel, so
    // only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
