package com.dramelio.wklkd.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.litao.slider.NiftySlider;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.xinguasp.shipingzhizu.R;

/**
 * Holds typed references to the views of the activity_local_video2 layout.
 */
public final class ActivityLocalVideo2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final LinearLayout p;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final FrameLayout r;

  @NonNull
  public final StyledPlayerView s;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final ImageView g;

  @NonNull
  public final TextView w;

  @NonNull
  public final NiftySlider q;

  @NonNull
  public final TextView x;

  @NonNull
  public final LinearLayout t;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView z;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView u;

  @NonNull
  public final LinearLayout k;

  @NonNull
  public final View B;

  @NonNull
  public final TextView v;

  public ActivityLocalVideo2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout d, @NonNull LinearLayout p, @NonNull LinearLayout j, @NonNull FrameLayout r, @NonNull StyledPlayerView s, @NonNull LinearLayout c, @NonNull ImageView g, @NonNull TextView w, @NonNull NiftySlider q, @NonNull TextView x, @NonNull LinearLayout t, @NonNull LinearLayout o, @NonNull LinearLayout f, @NonNull LinearLayout h, @NonNull LinearLayout m, @NonNull LinearLayout e, @NonNull LinearLayout l, @NonNull TextView A, @NonNull TextView z, @NonNull TextView y, @NonNull TextView u, @NonNull LinearLayout k, @NonNull View B, @NonNull TextView v) {
    this.rootView = rootView;
    this.d = d;
    this.p = p;
    this.j = j;
    this.r = r;
    this.s = s;
    this.c = c;
    this.g = g;
    this.w = w;
    this.q = q;
    this.x = x;
    this.t = t;
    this.o = o;
    this.f = f;
    this.h = h;
    this.m = m;
    this.e = e;
    this.l = l;
    this.A = A;
    this.z = z;
    this.y = y;
    this.u = u;
    this.k = k;
    this.B = B;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_local_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideo2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.d;
      LinearLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.p;
      LinearLayout p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.j;
      LinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.r;
      FrameLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      StyledPlayerView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.q;
      NiftySlider q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.t;
      LinearLayout t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.o;
      LinearLayout o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.f;
      LinearLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.h;
      LinearLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.m;
      LinearLayout m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.e;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.k;
      LinearLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.B;
      View B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      return new ActivityLocalVideo2Binding((LinearLayout) rootView, d, p, j, r, s, c, g, w, q, x, t, o, f, h, m, e, l, A, z, y, u, k, B, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
