/*
 * A screen with two pages, held in a ViewPager2 and filled by WrodFragment and CreateFragment. The
 * pages switch only when llWord or llCreate is tapped. init sets the status bar padding and light
 * style, and wires the back button to finish(). It then registers the page callback that recolours
 * tvWord and tvCreate, attaches the adapter and selects page 0.
 */
package com.dramelio.wklkd.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dramelio.wklkd.base.BaseAdActivity
import com.dramelio.wklkd.databinding.ActivityWordBinding
import com.dramelio.wklkd.fragment.CreateFragment
import com.dramelio.wklkd.fragment.WrodFragment
import statusbar.StatusBarHelper

class WordActivity : BaseAdActivity<ActivityWordBinding>() {
    /**
     * The adapter is built when the activity is constructed, so it exists before init attaches it
     * to the pager.
     */
    private val adapterFragmentPager = AdapterFragmentPager(this)

    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarPadding(this, 0, binding.llTop)
        StatusBarHelper.setLightStatusBar(this)
        binding.llBack.setOnClickListener {
            finish()
        }

        // Page 0 shows tvWord black and tvCreate white, and page 1 swaps them. Only positions 0
        // and 1 are handled, matching the two fragments.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when(position) {
                    0 -> {
                        binding.tvWord.setTextColor(Color.parseColor("#000000"))
                        binding.tvCreate.setTextColor(Color.parseColor("#ffffff"))
                    }
                    1 -> {
                        binding.tvWord.setTextColor(Color.parseColor("#ffffff"))
                        binding.tvCreate.setTextColor(Color.parseColor("#000000"))
                    }
                }
            }
        })
        binding.viewPager.adapter = adapterFragmentPager
        // With only two pages, a limit of 2 keeps both fragments alive, so switching pages does
        // not recreate them.
        binding.viewPager.offscreenPageLimit = 2
        // Swiping is off, so pages change only when llWord or llCreate is clicked, and the change
        // is not animated.
        binding.viewPager.isUserInputEnabled = false
        binding.llWord.setOnClickListener {
            binding.viewPager.setCurrentItem(0, false)
        }
        binding.llCreate.setOnClickListener {
            binding.viewPager.setCurrentItem(1, false)
        }
        // Selects the first page explicitly, so the word page is shown when the screen opens.
        binding.viewPager.currentItem = 0
    }

    /**
     * Builds its two fragments once, in its init block. createFragment returns the stored fragment
     * for each position, and getItemCount gives 2. Any position other than 0 or 1 would throw an
     * IndexOutOfBoundsException.
     */
    class AdapterFragmentPager(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        private val fragments:MutableList<Fragment> = mutableListOf()
        init {
            fragments.add(WrodFragment())
            fragments.add(CreateFragment())
        }
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    override fun createObserver() {

    }
}
