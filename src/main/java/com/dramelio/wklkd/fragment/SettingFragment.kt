/*
 * A settings screen that shows the current account state and opens other screens when rows are
 * tapped. initLoginData reads login, VIP and feature data from ConfigUtil and rebinds the avatar,
 * ID text, row visibility and remaining amount. It runs on init, on every resume, on login and
 * payment events from EventBus, after logout, and after a successful account deletion. Deletion
 * passes through a confirm dialog, then a password dialog, then LoginViewModel.deleteUserBySelf,
 * whose LiveData result is handled in createObserver.
 */
package com.dramelio.wklkd.fragment

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.ConfirmDialog
import com.ly.tool.dialog.InputPasswordDialog
import com.ly.tool.ext.applyIf
import com.ly.tool.ext.ensureLogin
import com.ly.tool.ext.toast
import com.ly.tool.net.common.vo.UserFeatureVO
import com.ly.tool.net.eventbus.ExitLoginEventBus
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.ListFinder
import com.ly.tool.util.PasswordUtil
import com.ly.tool.viewmodel.LoginViewModel
import com.dramelio.wklkd.activity.AboutActivity
import com.dramelio.wklkd.activity.AlgorithmFilingActivity
import com.dramelio.wklkd.activity.ReportActivity
import com.dramelio.wklkd.activity.ReportFeedbackActivity
import com.dramelio.wklkd.activity.ShareActivity
import com.dramelio.wklkd.databinding.FragmentSettingBinding
import com.xinguasp.shipingzhizu.R
import login.ui.LoginLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置
 */
class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    /**
     * Fragment-scoped view model that sends the self-deletion request; its
     * deleteUserBySelfLiveData is observed in createObserver.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Kept as a field so the deletion observer can dismiss it after success; it is null until the
     * first deletion confirmation and is replaced on each one.
     */
    var dialogInputPassword: InputPasswordDialog? = null

    /**
     * Sets views only from the current ConfigUtil state, so it can be called repeatedly from
     * lifecycle callbacks, event handlers and dialogs without building up state.
     */
    private fun initLoginData() {

        val bLogin = ConfigUtil.isLogin()
        if (bLogin) {
            binding.ivHead.setImageResource(R.drawable.head_icon)
        } else {
            binding.ivHead.setImageResource(R.drawable.head_not_login_icon)
        }
        binding.tvUserId.text = if (bLogin) "ID：" + ConfigUtil.getUserId() else "你还未登录？"

        binding.llIntegral.visibility =
            if (bLogin) View.VISIBLE else View.GONE
        binding.llNotLogin.visibility =
            if (bLogin) View.GONE else View.VISIBLE
        // Delete-account and logout rows use INVISIBLE, so they keep their space when logged out,
        // while the amount and not-logged-in rows use GONE and collapse.
        binding.llDeleteAccount.visibility =
            if (bLogin) View.VISIBLE else View.INVISIBLE
        binding.llLogout.visibility =
            if (bLogin) View.VISIBLE else View.INVISIBLE

        if (bLogin) {
            try {
                //追踪用户功能点数量
                val list = ConfigUtil.getLoginData().userFeatures
                // If no feature matches AI_TOOL_AMOUNT_VIDEO, find is null and the cast to a
                // non-null UserFeatureVO throws, so the catch block shows "0"; a missing login
                // data object ends up there too.
                val finder =
                    ListFinder.of(list)

                val find = finder.find { it.feature == FeatureEnum.AI_TOOL_AMOUNT_VIDEO }

                binding.tvIntegral.text = "" + (find as UserFeatureVO).amount


                // Diagnostic log of the user name, amount and canUseAmount for the image-to-video
                // and text-to-video per-use costs; it does not change what the screen shows.
                Log.e(
                    "url",
                    "" + find.userName + "  ~~~~~  " + find.amount + "    ~~  " + find.formatFeature() + "  ~~ " + find.canUseAmount(
                        ConfigUtil.getSysConfigValue(SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO)
                    ) + "  ~~~   " + find.canUseAmount(
                        ConfigUtil.getSysConfigValue(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO)
                    )
                )
            } catch (e: Exception) {
                binding.tvIntegral.text = "0"
                e.printStackTrace()
            }
            // The pay row appears only for logged-in users who are not VIP; logged-out users never
            // see it.
            binding.llPay.visibility = if (ConfigUtil.isVip()) View.GONE else View.VISIBLE
        } else {
            binding.llPay.visibility = View.GONE
        }

    }

    /**
     * Listeners are wired once from init; each handler checks login state when tapped rather than
     * when wired, so they stay correct after login or logout.
     */
    private fun initView() {
        binding.run {
            llBack.setOnClickListener {
                activity?.finish()
            }
            tvUserId.setOnClickListener {
                if (!ConfigUtil.isLogin()) {
                    LoginLauncher.launch(context, null)
                }
            }
            llThirdPartyList.setOnClickListener {
                ProtocolActivity.startIntent(requireContext(), 5)
            }
            llPersonalInfoList.setOnClickListener {
                ProtocolActivity.startIntent(requireContext(), 4)
            }

            // applyIf adds FLAG_ACTIVITY_NEW_TASK only when the context is a Service; a fragment's
            // context is normally its Activity, so the flag is usually skipped. requireContext
            // throws if the fragment is detached.
            llAlgorithmFiling.setOnClickListener {
                val context = requireContext()
                context.startActivity(
                    Intent(context, AlgorithmFilingActivity::class.java)
                        .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            }
            llPay.setOnClickListener {

                // The lambda that opens PayActivity is passed to ensureLogin instead of being
                // started directly.
                this@SettingFragment.requireContext().ensureLogin({
                    val context = this@SettingFragment.requireContext()
                    context.startActivity(
                        Intent(context, PayActivity::class.java)
                            .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    )
                })
            }
            llFeedback.setOnClickListener {
                val context = requireContext()
                context.startActivity(
                    Intent(context, ReportActivity::class.java)
                        .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            }
            llReport.setOnClickListener {
                val context = requireContext()
                context.startActivity(
                    Intent(context, ReportFeedbackActivity::class.java)
                        .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            }
            llShare.setOnClickListener {
                val context = requireContext()
                context.startActivity(
                    Intent(context, ShareActivity::class.java)
                        .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            }
            llUserAgreement.setOnClickListener {
                ProtocolActivity.startIntent(requireContext(), 1)
            }
            llPrivacyPolicy.setOnClickListener {
                ProtocolActivity.startIntent(requireContext(), 2)
            }
            llAbout.setOnClickListener {
                val context = requireContext()
                context.startActivity(
                    Intent(context, AboutActivity::class.java)
                        .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            }

            // Deletion takes two steps: this confirm dialog, then a password dialog whose confirm
            // sends the request; the result arrives later through the view model LiveData.
            llDeleteAccount.setOnClickListener {
                ConfirmDialog.Builder(
                    requireContext(),
                    "提示",
                    "是否确定注销该账号？注销后将会清除该账号所有数据！",
                    "注销"
                )
                    .setSubText(
                        "暂不"
                    ).setOnConfirm(object : ConfirmDialog.ClickCallback() {
                        override fun oneClick() {
                            dialogInputPassword = InputPasswordDialog(requireContext())
                                .setOnConfirm { password, dialog ->
                                    if (PasswordUtil.isNoPassword()) {
                                        //没有密码
                                        viewModel.deleteUserBySelf("")
                                    } else {
                                        viewModel.deleteUserBySelf(password!!)
                                    }
                                }
                            // The dialog stays open until the observer sees a successful response;
                            // a failed request leaves it showing.
                            dialogInputPassword?.show()
                        }
                    }).setCancelable(false).show()
            }

            llLogin.setOnClickListener {
                if (!ConfigUtil.isLogin()) {
                    LoginLauncher.launch(context, null)
                }
            }
            // Logout clears the stored session, refreshes this screen at once, and then posts
            // ExitLoginEventBus so other subscribers can react.
            llLogout.setOnClickListener {
                if (ConfigUtil.isLogin()) {
                    ConfirmDialog.Builder(
                        requireContext(),
                        "提示",
                        "是否退出应用账号？",
                        "退出"
                    )
                        .setSubText(
                            "取消"
                        ).setOnConfirm(object : ConfirmDialog.ClickCallback() {
                            override fun oneClick() {
                                ConfigUtil.logout()
                                initLoginData()
                                requireContext().toast("退出成功")
                                EventBus.getDefault().post(ExitLoginEventBus())
                            }
                        }).setCancelable(false).show()
                }
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }


    override fun createObserver() {

        useRequest(viewModel)
        // The observer uses the fragment itself as lifecycle owner and acts only on successful
        // responses; on success it refreshes views, toasts, broadcasts the logout event and closes
        // the password dialog.
        viewModel.deleteUserBySelfLiveData.observe(this) { resp ->
            if (resp.success()) {
                //注销
                initLoginData()
                requireContext().toast("注销成功")
                EventBus.getDefault().post(ExitLoginEventBus())
                dialogInputPassword?.dismiss()
            }
        }

    }

    /**
     * Listeners are attached before the first refresh; onResume then refreshes again each time the
     * screen returns.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initLoginData()
    }

    override fun onResume() {
        super.onResume()

        // Refreshing on resume picks up login, VIP or amount changes made on screens opened from
        // here, such as login or payment.
        initLoginData()

    }

    /**
     * MAIN thread mode is needed because initLoginData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        initLoginData()
    }

    /**
     * A payment can change VIP status and amount, so the pay row and amount are recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        //支付成功
        initLoginData()
    }

}
