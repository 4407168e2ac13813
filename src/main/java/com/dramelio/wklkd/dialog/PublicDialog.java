/*
 * Shows a two-button confirmation dialog whose prompt, button labels and click handling are all
 * picked by an integer mode. The static factory stores that mode in a static field and returns a
 * configured instance. When the dialog later inflates its view in b, the stored mode selects one
 * branch of a long if-else chain. Modes with their own handlers attach them and return early.
 * Every other mode falls through to a shared pair in which confirm reports "1" to the
 * ResultCallback and the other button only dismisses. Mode 6 alone can route results to a separate
 * ConfirmCallback, including on cancel.
 */
package com.dramelio.wklkd.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xinguasp.shipingzhizu.R;

import callback.ConfirmCallback;
import callback.ResultCallback;

public class PublicDialog extends AbsBaseCircleDialog {

    /**
     * Every confirm handler except onConfirmUnsaved calls ok("1") on this without a null check, so
     * it must be set through setListener before a confirm button can be tapped; no cancel handler
     * touches it.
     */
    public ResultCallback listener;

    /**
     * Static, so it is shared by every PublicDialog: b reads whatever value the most recent create
     * call stored, not the value passed when this particular instance was made, so creating a
     * second dialog before the first builds its view changes the first one's content too.
     */
    public static int mode = 0;
    /**
     * Read only in mode 6. There is no setter, so callers assign the field directly, and it must
     * be assigned before the view is built, because b checks it once to choose which handlers to
     * attach.
     */
    public ConfirmCallback confirmListener;

    public PublicDialog setListener(ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Writes mode1 into the shared static mode before constructing, then makes the dialog
     * cancelable; g, n and f are base-class settings. Returning the instance lets setListener be
     * chained onto the call.
     */
    public static PublicDialog create(int mode1) {
        mode = mode1;
        PublicDialog dialog = new PublicDialog();
        dialog.setCancelable(true);
        dialog.g(false);
        dialog.n(10);
        dialog.f(Color.parseColor("#ffffff"));
        return dialog;
    }

    /**
     * Inflates the layout, wires the close icon to dismiss, then sets the prompt and both labels
     * by mode. For example mode 2 attaches onCancelExitApp and onConfirmExitApp and returns at
     * once, while mode 9 only sets texts and falls through to the default handlers at the end. A
     * mode with no branch, such as 0 or 20, keeps the layout's own texts and still gets the
     * default handlers.
     */
    @Override
    public View b(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_public, viewGroup, false);
        view.findViewById(R.id.imgClicks2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView tvNoclick = view.findViewById(R.id.tvnoclicks);
        TextView tvContext = view.findViewById(R.id.tvContext);
        TextView tvClickYes = view.findViewById(R.id.tvClickYes);
        View viewSpace = view.findViewById(R.id.viewSpace);

        if (mode == 1) {
            tvContext.setText("是否删除此文件？");
            tvClickYes.setText("是");
            tvNoclick.setText("否 ");
        } else if (mode == 2) {
            tvContext.setText("是否退出应用？");
            tvClickYes.setText("退出");
            tvNoclick.setText("取消");

            tvNoclick.setOnClickListener(this::onCancelExitApp);

            tvClickYes.setOnClickListener(this::onConfirmExitApp);
            // Returning here is required: falling through would reach the default
            // setOnClickListener calls at the bottom, which replace the handlers just attached.
            return view;
        } else if (mode == 3) {
            tvContext.setText("你还未同意并勾选用户协议 ！");
            tvClickYes.setText("知道了");
            tvNoclick.setVisibility(View.GONE);
        } else if (mode == 4) {//注销账号
            tvContext.setText("是否注销账号？注销后将\n会清除该账号所有数据！");
            tvClickYes.setText("注销");
            tvNoclick.setText("暂不");

            tvNoclick.setOnClickListener(this::onCancelSignOut);

            tvClickYes.setOnClickListener(this::onConfirmSignOut);
            return view;
        } else if (mode == 5) {//清空所有记录
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("删除");
            tvNoclick.setText("暂不");

            tvNoclick.setOnClickListener(this::onCancelClearRecordsBtn);

            tvClickYes.setOnClickListener(this::onConfirmClearRecordsBtn);
            return view;
        } else if (mode == 6) {
            tvContext.setText("退出页面，即放弃本次操作");
            tvClickYes.setText("退出");
            tvNoclick.setText("继续操作 ");

            // Checked when the view is built, not at click time. With a ConfirmCallback, confirm
            // sends ok(""), and both the cancel button and the close icon, whose dismiss-only
            // listener is replaced here, send cancel(). Without one, confirm reports "1" to
            // listener and cancel only dismisses.
            if (confirmListener != null) {
                tvClickYes.setOnClickListener(this::onConfirmUnsaved);

                tvNoclick.setOnClickListener(this::onCancelUnsaved);

                view.findViewById(R.id.imgClicks2).setOnClickListener(this::onCloseUnsaved);
            } else {
                tvNoclick.setOnClickListener(this::onCancelNoConfirm);

                tvClickYes.setOnClickListener(this::onConfirmContinue);
            }

            return view;
        } else if (mode == 7) {
            tvContext.setText("还未登录，是否立即登录？");
            tvClickYes.setText("去登录");
            tvNoclick.setText("返回");
        } else if (mode == 8) {
            // Mode 8 sets only the prompt, so both buttons keep the layout's labels and use the
            // default handlers below.
            tvContext.setText("是否清空所有历史记录？");
        } else if (mode == 9) {
            tvContext.setText("是否删除该记录？");
            tvClickYes.setText("是");
            tvNoclick.setText("否");
        } else if (mode == 10) {
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("删除");
            tvNoclick.setText("暂不");

            tvNoclick.setOnClickListener(this::onCancelClearRecords);

            tvClickYes.setOnClickListener(this::onConfirmClearRecords);
            return view;
        } else if (mode == 11) {
            tvContext.setText("是否清空所有记录");
            tvClickYes.setText("删除");
            tvNoclick.setText("暂不");

            tvNoclick.setOnClickListener(this::onCancelClearAll);

            tvClickYes.setOnClickListener(this::onConfirmClearAll);
            return view;
        } else if (mode == 12) {//退出账号
            tvContext.setText("是否退出账户？");
            tvClickYes.setText("退出账号");
            tvNoclick.setText("继续使用");

            tvNoclick.setOnClickListener(this::onCancelKeepUsing);

            tvClickYes.setOnClickListener(this::onConfirmLogout);
            return view;
        } else if (mode == 13) {
            tvContext.setText("保存和导出分享文件需要文件存储权限，是否现在去获取？");
            tvClickYes.setText("是");
            tvNoclick.setText("否 ");
        } else if (mode == 14) {// 删除上下文
            tvContext.setText("是否删除上下文关联？");
            tvClickYes.setText("删除");
            tvNoclick.setText("暂不");

            tvNoclick.setOnClickListener(this::onCancelUnlinkContext);

            tvClickYes.setOnClickListener(this::onConfirmUnlinkContext);
            return view;
        } else if (mode == 15) {
            tvContext.setText("获得文件存储权限才可以正常访问相册图片，请授予存储权限~");
            tvClickYes.setText("获取权限");
            tvNoclick.setText("取消");
        } else if (mode == 16) {
            tvContext.setText("退出结果页面后，请到历史记录中查看PPT文档");
            tvClickYes.setText("知道了");
            tvNoclick.setVisibility(View.GONE);
            // Mode 16 hides the spacer as well as the cancel button, whereas modes 3 and 26 hide
            // only the cancel button and keep the spacer.
            viewSpace.setVisibility(View.GONE);
        } else if (mode == 17) {
            tvContext.setText("是否下载此视频到手机本地？");
            tvClickYes.setText("是");
            tvNoclick.setText("否 ");
        } else if (mode == 18) {
            tvContext.setText("是否放弃本次操作？");
            tvClickYes.setText("是");
            tvNoclick.setText("否 ");
        } else if (mode == 19) {
            tvContext.setText("是否退出本次生成？");
            tvClickYes.setText("是");
            tvNoclick.setText("否 ");
        } else if (mode == 24) {
            tvContext.setText("导入文件需要文件存储权限，是否现在去获取？");
            tvClickYes.setText("是");
            tvNoclick.setText("否 ");
        } else if (mode == 25) {
            tvContext.setText("生成视频需要文件访问权限，是否现在去获取？");
            tvClickYes.setText("是");
            tvNoclick.setText("否 ");
        } else if (mode == 26) {
            tvContext.setText("请确保照片已获得本人授权同意");
            tvClickYes.setText("知道了");
            tvNoclick.setText("拒绝");
            tvNoclick.setVisibility(View.GONE);
            // This replaces the true set in create for this instance, so the prompt can only be
            // closed through its buttons or the close icon.
            setCancelable(false);// 不可点击外部关闭
        } else if (mode == 27) {
            tvContext.setText("下载视频需要文件访问权限，是否现在去获取？");
            tvClickYes.setText("是");
            tvNoclick.setText("否 ");
        } else if (mode == 28) {
            tvContext.setText("下载或分享视频需要文件访问权限，是否现在去获取？");
            tvClickYes.setText("是");
            tvNoclick.setText("否 ");
        } else if (mode == 91) {
            tvContext.setText("是否删除该内容？");
            tvClickYes.setText("是");
            tvNoclick.setText("否");
        } else if (mode == 156) {
            tvContext.setText("是否清除此应用历史记录？");
            tvClickYes.setText("删除");
            tvNoclick.setText("暂不");

            tvNoclick.setOnClickListener(this::onCancelClearAppHistory);

            tvClickYes.setOnClickListener(this::onConfirmClearAppHistory);
            return view;
        } else if (mode == 102) {
            tvContext.setText("是否删除该记录？");
            tvClickYes.setText("删除");
            tvNoclick.setText("暂不");

            tvNoclick.setOnClickListener(this::onCancelDeleteRecord);

            tvClickYes.setOnClickListener(this::onConfirmDeleteRecord);
            return view;
        }

        // Reached only by modes that did not return early, including values with no branch at all.
        tvClickYes.setOnClickListener(this::onConfirmDefault);

        tvNoclick.setOnClickListener(this::onCancelDefault);

        return view;
    }

    /**
     * This handler and onConfirmLogout call ok before dismiss; every other confirm handler
     * dismisses first and then reports.
     */
    private void onConfirmDefault(View v) {
        listener.ok("1");
        dismiss();
    }

    private void onCancelDefault(View v) {
        dismiss();
    }

    private void onCancelExitApp(View v) {
        dismiss();
    }

    private void onConfirmExitApp(View v) {
        dismiss();
        listener.ok("1");
    }

    private void onConfirmContinue(View v) {
        dismiss();
        listener.ok("1");
    }

    private void onConfirmSignOut(View v) {
        dismiss();
        listener.ok("1");
    }

    private void onCancelSignOut(View v) {
        dismiss();
    }

    private void onCancelClearRecordsBtn(View v) {
        dismiss();
    }

    private void onConfirmClearRecordsBtn(View v) {
        dismiss();
        listener.ok("1");
    }

    private void onCancelClearRecords(View v) {
        dismiss();
    }

    private void onConfirmClearRecords(View v) {
        dismiss();
        listener.ok("1");
    }

    private void onCancelClearAll(View v) {
        dismiss();
    }

    private void onConfirmClearAll(View v) {
        dismiss();
        listener.ok("1");
    }

    private void onCancelDeleteRecord(View v) {
        dismiss();
    }

    private void onConfirmDeleteRecord(View v) {
        dismiss();
        listener.ok("1");
    }

    private void onCancelKeepUsing(View v) {
        dismiss();
    }

    private void onConfirmLogout(View v) {
        listener.ok("1");
        dismiss();
    }

    /**
     * Shares its behaviour with onCloseUnsaved, so the cancel button and the close icon give the
     * caller the same cancel() signal in mode 6.
     */
    private void onCancelUnsaved(View v) {
        dismiss();
        confirmListener.cancel();
    }

    private void onConfirmUnsaved(View v) {
        dismiss();
        confirmListener.ok("");
    }

    private void onCloseUnsaved(View v) {
        dismiss();
        confirmListener.cancel();
    }

    private void onCancelNoConfirm(View v) {
        dismiss();
    }

    private void onCancelClearAppHistory(View v) {
        dismiss();
    }

    private void onConfirmClearAppHistory(View v) {
        dismiss();
        listener.ok("1");
    }

    private void onCancelUnlinkContext(View v) {
        dismiss();
    }

    private void onConfirmUnlinkContext(View v) {
        dismiss();
        listener.ok("1");
    }

    /**
     * Only mode 6 forwards a cancel, and only when confirmListener is set; listener is never told
     * about a cancel in any mode.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mode == 6) {
            if (confirmListener != null) {
                confirmListener.cancel();
            }
        }
    }
}
