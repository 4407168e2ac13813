/*
 * Gates a paid feature behind three checks in sequence: login, then a remaining-use count, then a
 * pay check. The caller's callback runs only when all three pass. The count is cached per user
 * and, when it is not positive, fetched on a network thread and written back before control
 * returns to the UI thread. Whenever the flow stops short, the shared progress dialog is
 * dismissed, the global loading flag is cleared and the caller's label is reset.
 */
package com.dramelio.wklkd.utils

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.ly.tool.activity.PayActivity
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.PayDialog
import com.ly.tool.ext.PayUtil
import com.ly.tool.ext.applyIf
import com.ly.tool.ext.toast
import com.ly.tool.net.AppExecutors
import com.ly.tool.net.BaseDto
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.CommonApiService
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.SpUtils
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.dialog.PublicDialogSingleProgress
import com.dramelio.wklkd.dialog.ensureLoginDialog

// 最外层前置判断：先确保登录，再查询次数，不足时弹出付费
fun Context.ensureUseOrDialog(
    configEnum: SysConfigEnum,
    callback: () -> Unit,
    dialog: PublicDialogSingleProgress,
    tv: TextView,
) {
    ensureLoginDialog(
        {
            val functionName = configEnum.keyName
            // Runs only after login succeeds, and the pay check below runs only after this lookup
            // has confirmed or refreshed the cached count.
            getAiUseCountOrDialog(
                functionName,
                {
                    ensureUsePayOrDialog(configEnum, {
                        callback()
                    }, dialog, tv)
                },
                dialog,
                tv
            )
        },
        {},
        dialog, tv
    )
}


fun Context.ensureUsePayOrDialog(
    configEnum: SysConfigEnum,
    callback: () -> Unit,
    dialog: PublicDialogSingleProgress,
    tv: TextView,
) {
    // A null launcher makes the pay screen open through a plain startActivity instead of returning
    // a result.
    ensureUsePayResultOrDialog(configEnum, callback, null, dialog, tv)
}


fun Context.ensureUsePayResultOrDialog(
    configEnum: SysConfigEnum,
    callback: () -> Unit,
    activityResultLauncher: ActivityResultLauncher<Intent>? = null,
    dialog: PublicDialogSingleProgress,
    tv: TextView,
) {
    // When the check fails, the in-progress UI is unwound before the pay dialog appears, so the
    // caller's spinner does not stay over it.
    if (PayUtil.ensureUse(configEnum)) {
        callback()
    } else {
        tv.text = "生成视频"
        if (dialog.isAdded) {
            dialog.dismiss()
        }
        BaseApplication.mFlagIsLoading = false
        PayDialog(this).setListener(object : PayDialog.OnPayCallback {
            override fun onPay() {
                val flags: Int? = null
                val extras: Bundle? = null
                // launch returns Unit, so the elvis branch runs only when no launcher was
                // supplied.
                activityResultLauncher?.launch(Intent(this@ensureUsePayResultOrDialog, PayActivity::class.java))
                    ?: startActivity(
                        Intent(this@ensureUsePayResultOrDialog, PayActivity::class.java)
                            .applyIf(this@ensureUsePayResultOrDialog is Service) {
                                // Starting an activity from a Service context needs a new task,
                                // hence the flag in that case only.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            .applyIf(false) {
                                this.addFlags(flags!!)
                            }
                            .applyIf(false) {
                                this.putExtras(extras!!)
                            }
                    )
            }
        }).show()
    }
}


fun Context.getAiUseCountOrDialog(
    functionName: String,
    callback: () -> Unit,
    dialog: PublicDialogSingleProgress,
    tv: TextView,
) {
    AppExecutors.runNetworkIO {
        try {
            // 本地缓存的剩余次数大于 0 时直接放行
            var count = SpUtils.get(ConfigUtil.getUserId() + "USE_NUMBER", 0) as Int
            if (count > 0) {
                Log.e("url", "getAiUseCountOrDialog  count > 0 callback  count=$count")
                AppExecutors.runOnUi {
                    callback()
                }
                // Returning here keeps the callback from also firing after the network path.
                return@runNetworkIO
            }
            val dataResponse = HttpUtils.getService(CommonApiService::class.java).getUseCount(BaseDto())
            // On success the callback runs even when the fetched count is zero, leaving the pay
            // check downstream to decide.
            if (dataResponse.success()) {
                if (dataResponse.data.isNullOrEmpty()) {
                    SpUtils.put(ConfigUtil.getUserId() + "USE_NUMBER", 0)
                } else {
                    // Only the first entry is inspected, and it is cached only for the video
                    // amount feature; otherwise the previous cached value stays.
                    if (dataResponse.data!![0].functionName == FeatureEnum.AI_TOOL_AMOUNT_VIDEO.name) {
                        SpUtils.put(ConfigUtil.getUserId() + "USE_NUMBER", dataResponse.data!![0].count)
                        Log.e("url", "PayExt getAiUseCount SpUtils.put(  count=${dataResponse.data!![0].count}")
                    }
                }
                AppExecutors.runOnUi {
                    callback()
                }
            } else {
                // This work is posted to the UI thread because this code runs on the network
                // thread.
                AppExecutors.runOnUi {
                    toast(dataResponse.message)
                    if (dialog.isAdded) {
                        dialog.dismiss()
                    }
                    BaseApplication.mFlagIsLoading = false
                    tv.text = "生成视频"
                }
                Log.e("url", "getAiUseCountOrDialog  dataResponse.data=null else")
            }
        } catch (e: Exception) {
            // Any exception, including a failed cast of the cached value, lands here and unwinds
            // the UI the same way as a server error.
            e.printStackTrace()
            AppExecutors.runOnUi {
                toast("获取已使用次数失败，请重试")
                if (dialog.isAdded) {
                    dialog.dismiss()
                }
                BaseApplication.mFlagIsLoading = false
                tv.text = "生成视频"
            }
        }
    }
}
