/*
 * Sets a fixed title, wires the return row to finish, and puts one ConfigUtil string into
 * tvContent.
 */
package com.dramelio.wklkd.activity

import android.os.Bundle
import com.dramelio.wklkd.base.BaseAdActivity
import com.dramelio.wklkd.databinding.ActivityAlgorithmFilingBinding
import com.ly.tool.util.ConfigUtil

/** The algorithm filing notice, from the config algorithm_filing. */
class AlgorithmFilingActivity : BaseAdActivity<ActivityAlgorithmFilingBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        titleCenter = "算法备案"
        binding.llReturn.setOnClickListener { finish() }
        // A missing key falls back to the empty default, which leaves tvContent blank.
        binding.tvContent.text = ConfigUtil.getString("algorithm_filing", "")
    }

    override fun createObserver() {}
}
