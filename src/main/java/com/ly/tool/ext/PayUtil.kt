package com.ly.tool.ext

import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.ListFinder
import com.ly.tool.util.SpUtils

/**
 * Decides whether the user may start a paid feature.
 */
class PayUtil {
    companion object {
        /** True while the user has free trials left: FREE_TRIALS above the user's USE_NUMBER count. */
        @JvmStatic
        fun isTrials(config: SysConfigEnum): Boolean =
            ConfigUtil.getInt(SysConfigEnum.FREE_TRIALS) > SpUtils.get(ConfigUtil.getUserId() + "USE_NUMBER", 0) as Int

        /**
         * VIP users and users with a free trial may; others need points for one more use beyond
         * those already pledged by running tasks (SUBMIT_AMOUNT).
         */
        @JvmStatic
        fun ensureUse(config: SysConfigEnum): Boolean {
            if (ConfigUtil.isVip() || isTrials(config)) return true
            val feature = ListFinder.of(ConfigUtil.getLoginData().userFeatures).find { it.feature == FeatureEnum.AI_TOOL_AMOUNT_VIDEO }
                ?: return false
            val pending = SpUtils.get("SUBMIT_AMOUNT", 0) as Int
            return feature.amount - pending >= ConfigUtil.getAmountPerUse(config)
        }
    }
}
