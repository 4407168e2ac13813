/*
 * A base activity that attaches a banner ad controller to every subclass. onCreate creates
 * BannerAdController after super.onCreate and then calls initAd. initAd shows a banner in
 * R.id.adLayout when showAd() is true and that view exists. onDestroy releases the controller.
 */
package com.dramelio.wklkd.base

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ly.tool.base.BaseActivity
import com.xinguasp.shipingzhizu.R
import ads.BannerAdController

abstract class BaseAdActivity<VB : ViewBinding> : BaseActivity<VB>() {

    lateinit var adControl: BannerAdController

    /**
     * Subclasses return false to skip showing the banner.
     */
    open fun showAd(): Boolean {
        return true
    }

    fun initAd() {
        if (showAd().not()) return
        val bannerContainer = findViewById<LinearLayout?>(R.id.adLayout)
        bannerContainer?.let {
            adControl.showBanner(bannerContainer, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before initAd, because reading the lateinit field earlier would throw.
        adControl = BannerAdController()
        initAd()
    }

    override fun onDestroy() {
        adControl.release()
        super.onDestroy()
    }

}
