package com.ly.tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityProtocolBinding
import com.ly.tool.util.ConfigUtil

/**
 * Shows a protocol page: 1 user agreement, 2 privacy policy, 3 purchase agreement, 4 personal
 * information list, 5 third-party sharing list. Each URL is the config protocol_url_<type>.
 */
class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        val type = intent.getIntExtra(TYPE, 1)
        titleCenter = TITLES.getOrElse(type - 1) { TITLES[0] }
        binding.llReturn.setOnClickListener { finish() }
        binding.webView.loadUrl(ConfigUtil.getString("protocol_url_$type", ""))
    }

    override fun createObserver() {}

    companion object {
        const val TYPE = "type"
        private val TITLES = listOf("用户协议", "隐私政策", "付费协议", "个人信息收集清单", "第三方信息共享清单")

        @JvmStatic
        fun startIntent(context: Context, type: Int) {
            context.startActivity(Intent(context, ProtocolActivity::class.java).putExtra(TYPE, type))
        }
    }
}
