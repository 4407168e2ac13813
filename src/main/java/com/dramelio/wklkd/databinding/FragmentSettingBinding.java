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
  public final LinearLayout r;

  @NonNull
  public final ImageView j;

  @NonNull
  public final TextView G;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final LinearLayout q;

  @NonNull
  public final LinearLayout p;

  @NonNull
  public final TextView A;

  @NonNull
  public final LinearLayout k;

  @NonNull
  public final LinearLayout s;

  @NonNull
  public final LinearLayout v;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout w;

  @NonNull
  public final LinearLayout x;

  @NonNull
  public final LinearLayout z;

  @NonNull
  public final LinearLayout t;

  @NonNull
  public final LinearLayout u;

  @NonNull
  public final LinearLayout y;

  @NonNull
  public final LinearLayout n;

  @NonNull
  public final LinearLayout m;

  public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout r, @NonNull ImageView j, @NonNull TextView G, @NonNull LinearLayout o, @NonNull LinearLayout q, @NonNull LinearLayout p, @NonNull TextView A, @NonNull LinearLayout k, @NonNull LinearLayout s, @NonNull LinearLayout v, @NonNull LinearLayout llShare, @NonNull LinearLayout w, @NonNull LinearLayout x, @NonNull LinearLayout z, @NonNull LinearLayout t, @NonNull LinearLayout u, @NonNull LinearLayout y, @NonNull LinearLayout n, @NonNull LinearLayout m) {
    this.rootView = rootView;
    this.r = r;
    this.j = j;
    this.G = G;
    this.o = o;
    this.q = q;
    this.p = p;
    this.A = A;
    this.k = k;
    this.s = s;
    this.v = v;
    this.llShare = llShare;
    this.w = w;
    this.x = x;
    this.z = z;
    this.t = t;
    this.u = u;
    this.y = y;
    this.n = n;
    this.m = m;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.r;
      LinearLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.G;
      TextView G = ViewBindings.findChildViewById(rootView, id);
      if (G == null) {
        break missingId;
      }

      id = R.id.o;
      LinearLayout o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.q;
      LinearLayout q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.p;
      LinearLayout p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.k;
      LinearLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.s;
      LinearLayout s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.v;
      LinearLayout v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.w;
      LinearLayout w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.x;
      LinearLayout x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.z;
      LinearLayout z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = R.id.t;
      LinearLayout t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      LinearLayout u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.y;
      LinearLayout y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.n;
      LinearLayout n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.m;
      LinearLayout m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, r, j, G, o, q, p, A, k, s, v, llShare, w, x, z, t, u, y, n, m);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
