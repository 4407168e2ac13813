/*
 * Stand-in for the circle-dialog library's base dialog, which no registry serves: a DialogFragment
 * whose subclass builds the view in b(..). g, n, f, q and k set outside-touch cancel, corner
 * radius, background colour, width share of the screen and gravity.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose content comes from b(..) and gets a rounded background of the set colour
 * and radius; on start its window is sized to widthShare of the screen width at the set gravity.
 */
public abstract class AbsBaseCircleDialog extends DialogFragment {
    private boolean canceledOnTouchOutside = true;
    private int radius = 10;
    private int backgroundColor = Color.WHITE;
    private float widthShare = 0.85f;
    private int gravity = Gravity.CENTER;

    public abstract View b(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void g(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void n(int radius) {
        this.radius = radius;
    }

    public void f(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void q(float widthShare) {
        this.widthShare = widthShare;
    }

    public void k(int gravity) {
        this.gravity = gravity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = b(requireContext(), inflater, container);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius);
        view.setBackground(background);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * widthShare);
        params.gravity = gravity;
        window.setAttributes(params);
    }
}
