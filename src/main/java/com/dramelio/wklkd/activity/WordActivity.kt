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
    private val adapterFragmentPager = AdapterFragmentPager(this)

    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarPadding(this, 0, binding.c)
        StatusBarHelper.setLightStatusBar(this)
        binding.f.setOnClickListener {
            finish()
        }

        // Page 0 shows text i black and j white, and page 1 swaps them. Only positions 0 and 1 are
        // handled, matching the two fragments.
        binding.g.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when(position) {
                    0 -> {
                        binding.i.setTextColor(Color.parseColor("#000000"))
                        binding.j.setTextColor(Color.parseColor("#ffffff"))
                    }
                    1 -> {
                        binding.i.setTextColor(Color.parseColor("#ffffff"))
                        binding.j.setTextColor(Color.parseColor("#000000"))
                    }
                }
            }
        })
        binding.g.adapter = adapterFragmentPager
        // Keeps both pages alive so that switching tabs does not recreate either fragment.
        binding.g.offscreenPageLimit = 2
        // Swiping is off, so pages change only when d or e is clicked, and the change is not
        // animated.
        binding.g.isUserInputEnabled = false
        binding.d.setOnClickListener {
            binding.g.setCurrentItem(0, false)
        }
        binding.e.setOnClickListener {
            binding.g.setCurrentItem(1, false)
        }
        binding.g.currentItem = 0
    }

    class AdapterFragmentPager(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Each fragment is built once per adapter, and createFragment returns it as is. The list
         * order sets positions 0 and 1, which the colour switch depends on.
         */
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
