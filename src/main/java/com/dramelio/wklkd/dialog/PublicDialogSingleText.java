/*
 * Shows a single-button notice dialog: create records a mode in a static field, and when the view
 * is built that mode selects the message and button label. The button reports "1" to the
 * ResultCallback if one is set, then dismisses. A cancel reports "2" in a fixed set of modes.
 */
package com.dramelio.wklkd.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xinguasp.shipingzhizu.R;

import callback.ResultCallback;

public class PublicDialogSingleText extends AbsBaseCircleDialog {

    public ResultCallback listener;

    /**
     * Static and shared by all instances, so b uses the value from the most recent create call.
     */
    public static int mode = 0;

    public PublicDialogSingleText setListener(ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    public static PublicDialogSingleText create(int mode1) {
        mode = mode1;
        PublicDialogSingleText dialog = new PublicDialogSingleText();
        dialog.setCancelable(true);
        dialog.g(false);
        dialog.q(0.8f);
        dialog.k(Gravity.CENTER);
        return dialog;
    }

    /**
     * Only modes 1, 3, 4, 20 and 21 change any text; other values keep the layout's texts but
     * still get the confirm handler. Modes 20 and 21 also recolour the message.
     */
    @Override
    public View b(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_single_text, viewGroup, false);

        TextView tvContext = view.findViewById(R.id.tvContext);
        TextView tvClickYes = view.findViewById(R.id.tvClickYes);

        view.findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        if (mode == 1) {
            tvContext.setText("已为您生成视频");
            tvClickYes.setText("去查看");
        } else if (mode == 3) {
            tvContext.setText("你还未同意并勾选用户协议 ！");
            tvClickYes.setText("知道了");
        } else if (mode == 4) {
            tvContext.setText("退出结果页面后，请到历史记录中查看");
            tvClickYes.setText("知道了");
        }else if (mode == 20) {
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("支付成功");
            tvClickYes.setText("知道了");
        } else if (mode == 21) {
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("初始化数据失败，请重试！");
            tvClickYes.setText("点击重试");
        }

        tvClickYes.setOnClickListener(this::onConfirmClick);

        return view;
    }

    /**
     * The null check means a dialog without a listener still closes on confirm instead of
     * throwing.
     */
    private void onConfirmClick(View v) {
            if (listener != null) {
                listener.ok("1");
            }
        dismiss();
    }

    /**
     * Modes 16, 18 and 19 have no branch in b here, so they show the layout's texts yet still
     * report "2" when cancelled.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            if (mode == 4 || mode == 16 || mode == 18 || mode == 19 || mode == 20) {
                listener.ok("2");//关闭Dialog
            }
        }
    }
}
