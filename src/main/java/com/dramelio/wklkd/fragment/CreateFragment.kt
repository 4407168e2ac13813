/*
 * On every resume, the fragment shows the logged-in user's remaining AI video amount in
 * tvIntegral. It falls back to "0" when nobody is logged in or the lookup throws. It also hides
 * the amount row while payments are hidden. Because the refresh happens in onResume, the amount
 * updates whenever the user returns to this screen. init and createObserver do nothing.
 */
package com.dramelio.wklkd.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.net.common.vo.UserFeatureVO
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.ListFinder
import com.dramelio.wklkd.databinding.FragmentCreateBinding

class CreateFragment : BaseFragment<FragmentCreateBinding>() {
    override fun onResume() {
        super.onResume()

        if (ConfigUtil.isLogin()){
            try {
                // Show the remaining video generation amount
                val featureVO = ListFinder.of(ConfigUtil.getLoginData().userFeatures).find {
                    it.feature == FeatureEnum.AI_TOOL_AMOUNT_VIDEO
                }as UserFeatureVO
                binding.tvIntegral.setText("${featureVO.amount}")
                // Logs the user name, the amount and the formatted feature. It also logs
                // canUseAmount checked against the per-use cost of image-to-video and of
                // text-to-video from system config.
                Log.e(
                    "url",
                    "${featureVO.userName}  ~~~~~  ${featureVO.amount}    ~~  ${featureVO.formatFeature()}  ~~ ${
                        featureVO.canUseAmount(
                            ConfigUtil.getSysConfigValue(
                                SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO
                            )
                        )
                    }  ~~~   ${
                        featureVO.canUseAmount(
                            ConfigUtil.getSysConfigValue(
                                SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO
                            )
                        )
                    }"
                )
            }catch (e:Exception){
                binding.tvIntegral.setText("0")
                e.printStackTrace()
            }
        }else{
            binding.tvIntegral.setText("0")
        }

        if (ConfigUtil.isPayHidden()){
            // INVISIBLE keeps the row's space in the layout, so the surrounding views do not shift
            // when payments are hidden.
            binding.llIntegral.visibility = View.INVISIBLE
        }else{
            binding.llIntegral.visibility = View.VISIBLE
        }
    }
    override fun init(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {

    }


}
