/*
 * Puts a SettingFragment into the container and does nothing else.
 */
package com.dramelio.wklkd.activity

import android.os.Bundle
import com.dramelio.wklkd.base.BaseAdActivity
import com.dramelio.wklkd.databinding.ActivitySettingBinding
import com.dramelio.wklkd.fragment.SettingFragment
import com.xinguasp.shipingzhizu.R

/** Hosts the settings. */
class SettingActivity : BaseAdActivity<ActivitySettingBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the earlier fragment, so this runs only
        // on first creation and keeps that restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, SettingFragment()).commit()
        }
    }

    override fun createObserver() {}
}
