package com.dramelio.wklkd.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dramelio.wklkd.base.BaseAdActivity
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.databinding.ActivityMainBinding
import com.dramelio.wklkd.dialog.PublicDialog
import com.dramelio.wklkd.eventbus.PageEventBus
import com.dramelio.wklkd.fragment.HomeFragment
import com.dramelio.wklkd.fragment.RecordFragment
import com.ly.tool.net.eventbus.MainCloseEventBus
import com.xinguasp.shipingzhizu.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The launcher: home (page 0) and records (page 1), switched by PageEventBus.
 */
class MainActivity : BaseAdActivity<ActivityMainBinding>() {
    private lateinit var pages: List<Fragment>

    override fun init(savedInstanceState: Bundle?) {
        BaseApplication.initSDK(this)
        pages = listOf(HomeFragment(), RecordFragment())
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach { transaction.add(R.id.container, it) }
        transaction.hide(pages[1]).commitNow()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PublicDialog.create(2).setListener { finish() }.show(supportFragmentManager, "exit")
            }
        })
    }

    override fun createObserver() {}

    override fun useEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPage(event: PageEventBus) {
        val shown = pages.getOrNull(event.page) ?: return
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach { if (it === shown) transaction.show(it) else transaction.hide(it) }
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(MainCloseEventBus())
        super.onDestroy()
    }
}
