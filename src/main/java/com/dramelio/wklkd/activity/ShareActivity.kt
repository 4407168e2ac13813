/*
 * Shows a QR code for the app download link and lets the user share it. init wires the share
 * button first; initData then resolves the link and builds the bitmap on the IO dispatcher before
 * showing it. Until QRCodeBitmap is set, or if building it fails, sharing falls back to sending
 * the link as text.
 */
package com.dramelio.wklkd.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.WorkerThread
import androidx.lifecycle.lifecycleScope
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.PublicUtil
import com.dramelio.wklkd.base.BaseAdActivity
import com.dramelio.wklkd.databinding.ActivityShareBinding
import com.dramelio.wklkd.utils.ShareHelper
import com.uuzuche.lib_zxing.activity.CodeUtils
import statusbar.StatusBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 【分享】
 */
class ShareActivity : BaseAdActivity<ActivityShareBinding>() {
    /**
     * Written on the IO thread by generateQrCode and read on the main thread by the display step
     * and by the share click; it stays null if encoding throws.
     */
    private var QRCodeBitmap: Bitmap? = null
    private var url: String? = null

    @WorkerThread
    fun generateQrCode() {
        try {
            // A fixed 400 by 400 pixel image with no logo overlay.
            QRCodeBitmap = CodeUtils.createImage(url, 400, 400, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取app下载地址并转换为二维码
     */
    private fun initData() {
        url = ConfigUtil.getInstance().getConfig<String>("app_download_url", "")
        // Null and blank config values both fall back to the app name, so url is never null before
        // the coroutine starts.
        if (url != null) {
            if (url!!.trim() == "") {
                url = PublicUtil.getAppName()
            }
        } else {
            url = PublicUtil.getAppName()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            showProgress()
            withContext(Dispatchers.IO) {
                generateQrCode()
            }
            hideProgress()
            if (QRCodeBitmap != null) {
                binding.ivQrCode.setImageBitmap(QRCodeBitmap)
            }
        }
    }

    private fun initView() {
        binding.llShare.setOnClickListener {
            if (QRCodeBitmap != null) {
                ShareHelper.shareImage(context, "分享应用" + PublicUtil.getAppName(), QRCodeBitmap)
            } else {
                ShareHelper.shareText(context, "分享应用" + PublicUtil.getAppName(), url)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarPadding(this, Color.TRANSPARENT, binding.llTop)
        StatusBarHelper.setDarkStatusBar(this)
        titleCenter = "分享应用"
        initView()
        initData()
    }

    override fun createObserver() {

    }
}
