/*
 * Hosts a PuyRecordFragment in its container view; startIntent launches the screen from any
 * Context.
 */
package com.ly.tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ly.tool.R
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityPuyRecordBinding

/** Hosts the user's payment records. */
class PuyRecordActivity : BaseActivity<ActivityPuyRecordBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment already there, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, PuyRecordFragment()).commit()
        }
    }

    override fun createObserver() {}

    companion object {
        @JvmStatic
        fun startIntent(context: Context) {
            context.startActivity(Intent(context, PuyRecordActivity::class.java))
        }
    }
}
