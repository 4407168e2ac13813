/*
 * Fills the about screen with the app name and the installed version, and closes it from the
 * return row.
 */
package com.dramelio.wklkd.activity

import android.os.Bundle
import com.dramelio.wklkd.base.BaseAdActivity
import com.dramelio.wklkd.databinding.ActivityAboutBinding
import com.ly.tool.util.PublicUtil

/** The app's name and version. */
class AboutActivity : BaseAdActivity<ActivityAboutBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        titleCenter = "关于我们"
        binding.llReturn.setOnClickListener { finish() }
        binding.tvName.text = PublicUtil.getAppName()
        // Reads this package's own info with no flags; a null versionName would print as "版本
        // null".
        binding.tvVersion.text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun createObserver() {}
}
