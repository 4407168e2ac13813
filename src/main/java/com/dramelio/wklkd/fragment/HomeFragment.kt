/*
 * Hosts a two-page pager built from TextToVideoFragment and ImageToVideoFragment. Pages change
 * only through the two tab views or a Page2EventBus event. init wires the pager and click
 * handlers, and switchFragment keeps the index field, the tab images and the pager page in step.
 * onResume refreshes the shown amount from the logged-in user's features and shows or hides that
 * entry depending on pay config.
 */
package com.dramelio.wklkd.fragment

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ly.tool.activity.PayActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.ext.applyIf
import com.ly.tool.ext.ensureLogin
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.ListFinder
import com.dramelio.wklkd.activity.SettingActivity
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.databinding.FragmentHomeBinding
import com.dramelio.wklkd.eventbus.Page2EventBus
import com.xinguasp.shipingzhizu.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<FragmentHomeBinding>() {


    override fun init(savedInstanceState: Bundle?) {
        BaseApplication.mFlagIsLoading = false
        val adapter = AdapterFragmentPager(this)
        binding.pager.adapter = adapter
        // With only two pages, a limit of 2 keeps both pages alive once created, so switching tabs
        // does not rebuild them.
        binding.pager.offscreenPageLimit = 2
        // Swiping is off, so the page moves only through switchFragment.
        binding.pager.isUserInputEnabled = false
        binding.pager.setCurrentItem(0)

        binding.llSetting.setOnClickListener {
            val context = requireContext()
            // A context that is not an activity needs a new task to start one
            context.startActivity(
                Intent(context, SettingActivity::class.java)
                    .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }


        binding.llIntegral.setOnClickListener {
            requireContext().ensureLogin({
                val context = requireContext()
                context.startActivity(
                    Intent(context, PayActivity::class.java)
                        .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            })
        }

        binding.ivTab1.setOnClickListener {
            switchFragment(0)
        }
        binding.ivTab2.setOnClickListener {
            switchFragment(1)
        }

        // Because index starts at 0, this call returns at once and the tab images stay as the
        // layout sets them.
        switchFragment(0)

    }

    /**
     * EventBus calls this on the main thread, since useEventBus returns true, so another screen
     * can select a page; the page number passes the same guard as a tab tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPage(event: Page2EventBus) {
        switchFragment(event.page)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createObserver() {
    }

    /**
     * Page the tabs currently mark; starts at 0 to match setCurrentItem(0) in init.
     */
    private var index = 0
    private fun switchFragment(position: Int) {
        // Tapping the tab already shown does nothing, so the images and pager are not reset.
        if (index == position) {
            return
        }
        index = position
        setButton(position)
        // Passing false jumps straight to the page with no scroll animation.
        binding.pager.setCurrentItem(position, false)
    }

    private fun setButton(position: Int) {
        // The selected tab gets the home_tab11 or home_tab21 background and the _s image, and the
        // other tab gets its plain background and _n image; any position besides 0 or 1 leaves the
        // images unchanged.
        when (position) {

            0 -> {
                binding.ivTab1.setBackgroundResource(R.drawable.home_tab11)
                binding.ivTab2.setBackgroundResource(R.drawable.home_tab2)
                binding.img1.setImageResource(R.drawable.tabimg1_s)
                binding.img2.setImageResource(R.drawable.tabimg2_n)
            }

            1 -> {
                binding.ivTab1.setBackgroundResource(R.drawable.home_tab1)
                binding.ivTab2.setBackgroundResource(R.drawable.home_tab21)
                binding.img1.setImageResource(R.drawable.tabimg1_n)
                binding.img2.setImageResource(R.drawable.tabimg2_s)

            }


        }
    }

    /**
     * Both page fragments are built once in init, and createFragment returns those same instances
     * by position, so position 0 is text-to-video and 1 is image-to-video.
     */
    class AdapterFragmentPager(fragmentActivity: Fragment) :
        FragmentStateAdapter(fragmentActivity) {
        private val fragments: MutableList<Fragment> = ArrayList()

        init {
            fragments.add(TextToVideoFragment())
            fragments.add(ImageToVideoFragment())
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun onResume() {
        super.onResume()
        if (ConfigUtil.isLogin()) {
            try {
                // Looks for the AI_TOOL_AMOUNT_VIDEO entry among the user's features; if the
                // lookup or reading its fields throws, the catch below shows 0.
                val userFeatureVO = ListFinder.of(ConfigUtil.getLoginData().userFeatures).find { f ->
                    f.feature == FeatureEnum.AI_TOOL_AMOUNT_VIDEO
                }

                binding.tvIntegral.text = "${userFeatureVO.amount}"
                // Logs the user name, amount, formatted feature and whether the amount covers one
                // image-to-video and one text-to-video use at their configured per-use costs.
                Log.e(
                    "url",
                    "${userFeatureVO.userName}  ~~~~~  ${userFeatureVO.amount}    ~~  ${userFeatureVO.formatFeature()}  ~~ ${
                        userFeatureVO.canUseAmount(ConfigUtil.getSysConfigValue(SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO))
                    }  ~~~   ${userFeatureVO.canUseAmount(ConfigUtil.getSysConfigValue(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO))}"
                )
            } catch (e: Exception) {
                binding.tvIntegral.text = "0"
                e.printStackTrace()
            }


        } else {
            binding.tvIntegral.text = "0"
        }

        if (ConfigUtil.isPayHidden()) {
            // INVISIBLE rather than GONE keeps the entry's space in the layout.
            binding.llIntegral.visibility = View.INVISIBLE
        } else {
            binding.llIntegral.visibility = View.VISIBLE
        }
    }

}
