/*
 * Stand-in for the NiftySlider library, which no registry serves: a SeekBar that holds a float
 * value from 0 to valueTo and tells its int-value and touch listeners.
 */
package com.litao.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

/**
 * A SeekBar whose value is its int progress: setValue drops any fraction and ignores animate,
 * unlike the library's float-valued slider, and setValueTo also resets the value to 0.
 */
public class NiftySlider extends SeekBar {
    public interface OnIntValueChangeListener {
        void onValueChange(@NonNull NiftySlider slider, int value, boolean fromUser);
    }

    public interface OnSliderTouchListener {
        void onStartTrackingTouch(@NonNull NiftySlider slider);

        void onStopTrackingTouch(@NonNull NiftySlider slider);
    }

    private float valueTo = 1f;
    private OnIntValueChangeListener valueListener;
    private OnSliderTouchListener touchListener;

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (valueListener != null) {
                    valueListener.onValueChange(NiftySlider.this, (int) getValue(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (touchListener != null) {
                    touchListener.onStartTrackingTouch(NiftySlider.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (touchListener != null) {
                    touchListener.onStopTrackingTouch(NiftySlider.this);
                }
            }
        });
    }

    public float getValue() {
        return getProgress();
    }

    public void setValue(float value, boolean animate) {
        setProgress((int) value);
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        setMax((int) Math.max(valueTo, 0));
        setProgress(0);
    }

    public void setOnIntValueChangeListener(OnIntValueChangeListener listener) {
        this.valueListener = listener;
    }

    public void setOnSliderTouchListener(OnSliderTouchListener listener) {
        this.touchListener = listener;
    }
}
