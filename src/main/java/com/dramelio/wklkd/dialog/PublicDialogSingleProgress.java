/*
 * Shows a single-button notice dialog whose optional title, message and button label are chosen by
 * an integer mode kept in a static field that create writes and b later reads. The button reports
 * "1" to the ResultCallback and then dismisses. Cancelling reports "2" in a fixed set of modes, so
 * the caller can tell an acknowledgement from a cancel.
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

public class PublicDialogSingleProgress extends AbsBaseCircleDialog {

    /**
     * The confirm button calls ok without a null check, so this must be set before that button is
     * tapped; onCancel does check it for null.
     */
    public ResultCallback listener;

    /**
     * Static and shared by all instances: create overwrites it, and b reads the latest value when
     * the view is inflated.
     */
    public static int mode = 0;

    public PublicDialogSingleProgress setListener(ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    public static PublicDialogSingleProgress create(int mode1) {
        mode = mode1;
        PublicDialogSingleProgress dialog = new PublicDialogSingleProgress();
        dialog.setCancelable(true);
        dialog.g(false);
        dialog.q(0.8f);
        dialog.k(Gravity.CENTER);
        return dialog;
    }

    /**
     * Modes 16 and 19 set and reveal the title view; other modes leave it as the layout defines
     * it. Mode 0 changes only the button label, and a mode with no branch, such as 1, keeps every
     * layout text. Modes 19, 20 and 21 also recolour the message with an ARGB value whose alpha
     * byte is 0x66.
     */
    @Override
    public View b(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_single, viewGroup, false);

        TextView tvContext = view.findViewById(R.id.tvContext);
        TextView tvClickYes = view.findViewById(R.id.tvClickYes);
        TextView tvTitles = view.findViewById(R.id.tvTitles);

        view.findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        if (mode == 0) {
            tvClickYes.setText("知道了");
        }else if (mode == 3) {
            tvContext.setText("你还未同意并勾选用户协议 ！");
            tvClickYes.setText("知道了");
        } else if (mode == 4) {
            tvContext.setText("退出结果页面后，请到历史记录中查看");
            tvClickYes.setText("知道了");
        } else if (mode == 16) {
            tvTitles.setText("已完成本次创作");
            tvTitles.setVisibility(View.VISIBLE);
            tvContext.setText("退出结果页面后，请到文档生成\n记录中查看");
            tvClickYes.setText("知道了");
        } else if (mode == 19) {
            tvTitles.setText("已完成本次创作");
            tvTitles.setVisibility(View.VISIBLE);
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("退出结果页面后，请到格式转换记\n录中查看");
            tvClickYes.setText("知道了");
        } else if (mode == 20) {
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("支付成功");
            tvClickYes.setText("知道了");
        } else if (mode == 21) {
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("初始化数据失败，请重试！");
            tvClickYes.setText("点击重试");
        }

        // Attached after the chain for every mode, so there is one confirm path regardless of
        // which branch ran.
        tvClickYes.setOnClickListener(this::onConfirmClick);

        return view;
    }

    private void onConfirmClick(View v) {
        listener.ok("1");
        dismiss();
    }

    /**
     * Reports "2" for modes 4, 16, 18, 19 and 20. Mode 18 has no branch in b, so it shows the
     * layout's texts yet still reports here, while modes 0, 3 and 21 cancel without notifying the
     * listener.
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
