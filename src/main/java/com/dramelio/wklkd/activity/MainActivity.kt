/*
 * Builds two fragment pages and a tab strip, and routes tab taps through EventBus. Each tab posts
 * its index as a PageEventBus, and onPage, on the main thread, shows that page, hides the other
 * and recolours the tabs. Back asks for confirmation through PublicDialog before finishing, and
 * onDestroy announces the close with MainCloseEventBus.
 */
package com.dramelio.wklkd.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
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
 * The launcher: home (page 0) and records (page 1), switched by PageEventBus from the tabs under
 * them. Only the page shown is resumed, so each page refreshes its points when it is shown.
 */
class MainActivity : BaseAdActivity<ActivityMainBinding>() {
    private lateinit var pages: List<Fragment>
    private lateinit var tabs: List<TextView>

    override fun init(savedInstanceState: Bundle?) {
        BaseApplication.initSDK(this)
        pages = listOf(HomeFragment(), RecordFragment())
        // The tabs come from findViewById, not from the binding, so a missing id throws here.
        tabs = listOf(R.id.tabHome, R.id.tabRecord).map { findViewById<TextView>(it)!! }
        // Tab index equals page index: tab 0 posts page 0 and tab 1 posts page 1.
        tabs.forEachIndexed { page, tab -> tab.setOnClickListener { EventBus.getDefault().post(PageEventBus(page)) } }
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach { transaction.add(R.id.container, it) }
        // Page 1 starts hidden and capped at STARTED, so only page 0 reaches RESUMED; commitNow
        // applies this before init returns.
        transaction.hide(pages[1]).setMaxLifecycle(pages[1], Lifecycle.State.STARTED).commitNow()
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
        // An index outside 0..1 is ignored.
        val shown = pages.getOrNull(event.page) ?: return
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach {
            if (it === shown) transaction.show(it).setMaxLifecycle(it, Lifecycle.State.RESUMED)
            else transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        // Allowing state loss avoids an exception if the event arrives after state is saved, but
        // the switch may then be lost on restore.
        transaction.commitAllowingStateLoss()
        // Example: page 1 gives tab 1 the first colour of each pair and tab 0 the second.
        tabs.forEachIndexed { page, tab ->
            tab.setBackgroundColor(Color.parseColor(if (page == event.page) "#2E7D32" else "#2A2D33"))
            tab.setTextColor(Color.parseColor(if (page == event.page) "#FFFFFF" else "#9CA3AF"))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().post(MainCloseEventBus())
        super.onDestroy()
    }
}
