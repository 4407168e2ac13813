/*
 * Runs the text-to-video screen, where the user writes a prompt, picks a size and submits a video
 * generation task. A generate tap passes input, login, network and storage-permission checks, then
 * goes to verfity for the optional content audit, then to nextNet, which opens a progress dialog,
 * runs ensureUseOrDialog and submits the request through AiVideoInterface. Two markers share the
 * busy state: the tvText label set to mStrHint, and the app-wide BaseApplication.mFlagIsLoading.
 * EventBus subscribers refresh the cost tip, refill the form, swap in word snippets, report
 * finished videos and cancel a running task when the main screen closes.
 */
package com.dramelio.wklkd.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.dashscope.aigc.videosynthesis.VideoSynthesisResult
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.net.eventbus.MainCloseEventBus
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.NetworkUtil
import com.ly.tool.util.PermissionUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtil
import com.dramelio.wklkd.activity.WordActivity
import com.dramelio.wklkd.ai.AiInterface
import com.dramelio.wklkd.ai.AiVideoDataUtil
import com.dramelio.wklkd.ai.AiVideoInterface
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.databinding.FragmentTextToVideoBinding
import com.dramelio.wklkd.dialog.DialogSizeSelect
import com.dramelio.wklkd.dialog.DialogTipAi3
import com.dramelio.wklkd.dialog.PublicDialog
import com.dramelio.wklkd.dialog.PublicDialogSingleProgress
import com.dramelio.wklkd.dialog.PublicDialogSingleText
import com.dramelio.wklkd.eventbus.PageEventBus
import com.dramelio.wklkd.eventbus.StrEventbus
import com.dramelio.wklkd.eventbus.VideoSuccessEventBus
import com.dramelio.wklkd.eventbus.WordEventBus
import com.dramelio.wklkd.utils.ContentAuditUtil
import com.dramelio.wklkd.utils.ensureUseOrDialog
import events.RefreshEvent
import events.RefreshEventAlt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TextToVideoFragment : BaseFragment<FragmentTextToVideoBinding>() {

    /**
     * Busy marker: verfity writes this text into tvText, and every button handler compares tvText
     * against it to reject taps while loading.
     */
    val mStrHint = "加载中，请稍后..."
    /**
     * Progress dialog from the latest nextNet call; the request callbacks and onMainClose dismiss
     * it.
     */
    var publicDialog: PublicDialogSingleProgress? = null
    /**
     * Set in onDestroy and read by the audit callbacks, so a late audit result does not touch
     * views or show a dialog once the fragment is gone.
     */
    var mDestory = false
    val mDialogShow = "加载中，请稍后..."
    /**
     * Prompt saved before opening the all-files-access settings page, so onActivityResult can pass
     * it to verfity on return.
     */
    var mStrContent = ""

    override fun useEventBus(): Boolean {
        return true
    }

    override fun init(bundle: Bundle?) {
        binding.tvWord.setOnClickListener {
            BaseApplication.mSwitchTextOrImg = 0
            startActivity(Intent(requireActivity(),WordActivity::class.java))
        }
        binding.etContent.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Updates the character counter and shows both clear controls only while the field has
            // text.
            override fun afterTextChanged(s: Editable) {
                binding.tvCount.text = s.length.toString()
                binding.ivClear.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                binding.tvClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }

        })

        // Like every handler below, this returns with a toast while tvText shows the busy hint.
        binding.tvClear.setOnClickListener {
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            setContentText("")
        }
        binding.tvExample1.setOnClickListener {
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            // Each example button swaps in a preset prompt through setContentText.
            setContentText("法国尼斯，蓝色的海岸、温暖的阳光和古老的建筑，法国南部的风情，写实风格，自然光，围绕主体运镜")
        }
        binding.tvExample2.setOnClickListener {
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            setContentText("一个白色长发的中国美女在赛博朋克的未来城市走路，有宝石般的眼睛、腮红、眼线、卧蚕和卷发，穿着露脐白色T恤和敞开的镭射渐变夹克。写实风格，手持镜头，远景，灯光，丰富细节，宁静")
        }
        binding.tvExample3.setOnClickListener {
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            setContentText("一个黑色长发和金色发饰的20岁中国美男子，面容俊美，穿着唐代服装，美丽帅气，气质高冷优雅。围绕着火焰和光晕，光线昏暗，饱和度低，曝光，细节丰富，神秘，电影风格")
        }
        binding.tvExample4.setOnClickListener {
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            setContentText("20岁的亚洲女孩在抚摸一只像人一样巨大的毛发柔顺布偶猫，女孩穿着白色吊带裙，白皙皮肤，长长的黑发，坐在的窗台上，白色的墙壁，天空，白云，花草。写实，电影，柔和光，自然光，镜头推进，正面视角")
        }

        binding.llSize.setOnClickListener {
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            // The dialog gets the current size label to start from; only the display string is
            // kept, and tvSize's text is later sent as the size with the request.
            DialogSizeSelect(requireContext(),binding.tvSize.text.toString()).setListener(object : DialogSizeSelect.OnCallback{
                override fun onConfirm(sizeStr: String, sizeKey: String) {
                    binding.tvSize.text = sizeStr
                }

            }).show()
        }

        // Checks run in this order: empty prompt, busy label, global loading flag, login, network,
        // then storage permission. The first failure returns with no other effect.
        binding.btnGenerate.setOnClickListener {
            val str = binding.etContent.text.toString()
            if(str.isEmpty()){
                ToastUtil.show("请输入你要生成的视频内容")
                return@setOnClickListener
            }
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            // Returns with no message: another generation is already running somewhere in the app.
            if (BaseApplication.mFlagIsLoading) {
                return@setOnClickListener
            }
            if (!ConfigUtil.isLogin()) {
                NotLoginTip.getInstance().show(requireActivity(), {}, {})
                return@setOnClickListener
            }
            if(!NetworkUtil.isNetworkAvailable(requireActivity())){
                ToastUtil.show("网络异常，请检查网络")
                return@setOnClickListener
            }
            // On Android 11 (API 30) and newer, access needs the all-files permission granted on a
            // settings page; older versions use the runtime WRITE_EXTERNAL_STORAGE permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    verfity(str)
                } else {
                    try {
                        mStrContent = str
                        val dialog = PublicDialog.create(25)
                        dialog.setListener { isConfirm ->
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            val uri = Uri.parse("package:" + requireActivity().packageName)
                            intent.data = uri
                            // Request code 666 is the one onActivityResult matches before resuming
                            // with mStrContent.
                            startActivityForResult(intent, 666)
                        }
                        dialog.show(childFragmentManager, "dialog25")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )!= PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.requestPermission(
                        requireActivity(), "生成视频", "存储权限",
                        PermissionUtil.STORAGE_PERMISSIONS,
                        object : PermissionUtil.PermissionCallback {
                            override fun onConsent() {
                                verfity(str)
                            }
                            // A refusal leaves nothing to undo, because the loading flag is only
                            // set inside verfity.
                            override fun onReject() {
                            }
                        })
                } else {
                    verfity(str)
                }
            }
        }
    }

    /**
     * Moves the cursor to the end, so with "abc" the selection is placed at 3.
     */
    private fun setContentText(text:String) {
        binding.etContent.setText(text)
        binding.etContent.setSelection(text.length)
    }

    /**
     * Marks the app as loading and shows the busy label before any audit, so repeat taps are
     * ignored while the checks run. With the text-censor setting off it goes straight to nextNet.
     */
    private fun verfity(str:String) {
        BaseApplication.mFlagIsLoading = true
        binding.tvText.text = mStrHint
        if (ConfigUtil.getBoolean(SysConfigEnum.AITOOL_ENABLE_TEXTCENSOR.keyName, false)) {
            // An empty blacklist skips only the local word check; the remote audit below still
            // runs.
            val badWord = ConfigUtil.getString(SysConfigEnum.AITOOL_BLACK_WORDS.keyName, "")
            if (!TextUtils.isEmpty(badWord)) {
                if(ContentAuditUtil.containsBlackWord(str,badWord)){
                    val dialog = DialogTipAi3.create()
                    // Closing the rejection dialog restores the generate label and clears the
                    // loading flag, the only way out of this branch.
                    dialog.setListener {
                        binding.tvText.text = "生成视频"
                        BaseApplication.mFlagIsLoading = false
                    }
                    dialog.show(childFragmentManager, "DialogTipAi2")
                    return
                }
            }
            // Remote audit: a result of -1 shows the rejection dialog, and any other value
            // continues to nextNet.
            AiInterface.contextAuditThread(requireActivity(),str) { type ->
                if (mDestory) {
                    return@contextAuditThread
                }
                if (type == -1) {
                    val dialog = DialogTipAi3.create()
                    dialog.setListener {
                        if (mDestory) {
                            return@setListener
                        }
                        binding.tvText.text = "生成视频"
                        BaseApplication.mFlagIsLoading = false
                    }
                    dialog.show(childFragmentManager, "DialogTipAi2")
                } else {
                    nextNet(str)
                }
            }
        } else {
            nextNet(str)
        }
    }

    /**
     * Restoring the label here means the busy-label checks stop blocking the other buttons; from
     * now on only mFlagIsLoading guards btnGenerate.
     */
    private fun nextNet(str:String) {
        binding.tvText.text = "生成视频"
        val publicDialogSingleProgress = PublicDialogSingleProgress.create(0)
        // Stored in the field before show so that the callbacks, onMainClose and the non-null
        // assertion further down all reach this same dialog.
        publicDialog = publicDialogSingleProgress
        publicDialogSingleProgress.setListener {}
        publicDialogSingleProgress.show(
            childFragmentManager,
            "PublicDialogSingle"
        )
        // The lambda that submits the request is handed to ensureUseOrDialog, together with the
        // progress dialog and label, which are also passed to textToVideoResponse.
        requireContext().ensureUseOrDialog(
            SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO,
            {
                AiVideoInterface().textToVideoResponse(
                    requireContext(),
                    SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO.keyName,
                    str,
                    binding.tvSize.text.toString(),
                    object :
                        AiVideoInterface.Listener {
                        override fun onInProgress(task: VideoSynthesisResult) {
                            // Each callback first returns if the fragment has no activity, so a
                            // detached fragment's views are not touched.
                            if (activity == null) {
                                return
                            }
                            Log.e("url", "textToVideoResponse onInProgress  mStrTaskId=" + task.output.taskId)
                            // Records the pending task under its id with the prompt and size, then
                            // clears the input so the user can start a new prompt.
                            AiVideoDataUtil().onInProgressHandler(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO,task.output.taskId,str,"",binding.tvSize.text.toString())
                            setContentText("")
                        }

                        override fun onSucceed(result: String, taskId: String) {
                            try {
                                if (activity == null) {
                                    return
                                }
                                // Dismisses only while the fragment is added, since the dialog was
                                // shown with childFragmentManager.
                                if (publicDialog != null && isAdded) {
                                    publicDialog?.dismiss()
                                }
                                AiVideoDataUtil().onSucceedHandle(activity,SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO,str,"",result,binding.tvSize.text.toString(),taskId)
                                Log.e("url", "textToVideoResponse onSucceed  result=$result")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(
                            httpCode: String?,
                            data: String?,
                            taskId: String,
                            config:SysConfigEnum
                        ) {
                            try {
                                if (activity == null) {
                                    return
                                }
                                if (publicDialog != null && isAdded) {
                                    publicDialog?.dismiss()
                                }
                                if(data != null){
                                    // A non-null error body is shown to the user before the error
                                    // is recorded with the task id and the config from the
                                    // callback.
                                    ToastUtil.show(data)
                                }
                                AiVideoDataUtil().onErrorHandle(activity,SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO.keyName,str,"",binding.tvSize.text.toString(),taskId,config)
                                Log.e("url", "textToVideoResponse onError  data=$data")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        override fun onComplete(taskId: String?) {
                            try {
                                if (activity == null) {
                                    return
                                }
                                // Both a success and an error path may be followed by this
                                // handler, which receives the task id, possibly null.
                                AiVideoDataUtil().onCompleteHandler(taskId,SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO)
                                Log.e("url", "textToVideoResponse onComplete  taskId=$taskId")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    },publicDialog,binding.tvText
                )
            },
            publicDialog!!,binding.tvText
        )
    }

    override fun createObserver() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resumes only when resultCode is 0 (Activity.RESULT_CANCELED), the request code is 666
        // and all-files access is now granted; verfity then runs with the saved prompt.
        if(resultCode == 0){
            if(requestCode == 666){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        verfity(mStrContent)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        mDestory = true
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // onResume tracks visibility: onVideoSuccess shows its dialog only while this is true.
        onResume = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEventAlt) {
        onResumeSet()
    }

    var onResume = false

    override fun onResume() {
        super.onResume()
        onResume = true
        // Refreshes the cost tip each time the screen becomes visible, because login, VIP status
        // or usage may have changed elsewhere.
        onResumeSet()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoSuccess(event: VideoSuccessEventBus) {
        // Reports a finished video only while this fragment is resumed. Confirming the dialog
        // posts PageEventBus(1), and the cost tip is refreshed because a free use may have been
        // spent.
        if (onResume) {
            val publicDialogSingle = PublicDialogSingleText.create(1)
            publicDialogSingle.setListener {
                EventBus.getDefault().post(PageEventBus(1))
            }
            publicDialogSingle.show(
                childFragmentManager,
                "publicdialog"
            )
            onResumeSet()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        onResumeSet()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainClose(event: MainCloseEventBus) {
        // Acts only during a generation: calls cancelMethod on a new AiVideoInterface, dismisses
        // the progress dialog and resets the label and the global flag.
        if (BaseApplication.mFlagIsLoading) {
            AiVideoInterface().cancelMethod()
            if (publicDialog != null && isAdded) {
                publicDialog?.dismiss()
            }
            binding.tvText.text = "生成视频"
            BaseApplication.mFlagIsLoading = false
        }
    }

    /**
     * Picks the cost tip text. A logged-in non-VIP user with FREE_TRIALS=3 and a stored USE_NUMBER
     * of 1 sees 2 free uses left; once USE_NUMBER reaches 3, the per-use point cost is shown.
     * Logged-out users see the full free count, or nothing if the count is 0 or they are VIP.
     */
    private fun onResumeSet() {
        if (ConfigUtil.isLogin()) {
            if (!ConfigUtil.isVip()) {
                binding.tvCostTip.visibility = View.VISIBLE
                val freeTrials = ConfigUtil.getInt(SysConfigEnum.FREE_TRIALS)
                if(freeTrials > 0){
                    // The usage counter is stored per user, keyed by user id plus "USE_NUMBER",
                    // with 0 as the default.
                    val useNumber = SpUtils.get(ConfigUtil.getUserId() + "USE_NUMBER",0) as Int
                    if( freeTrials > useNumber){
                        binding.tvCostTip.text = "（免费体验${freeTrials - useNumber}次）"
                    }else{
                        binding.tvCostTip.text = "（消耗积分${ConfigUtil.getInt(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO)}）"
                    }
                }else{
                    binding.tvCostTip.text = "（消耗积分${ConfigUtil.getInt(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO)}）"
                }
            } else {
                binding.tvCostTip.visibility = View.GONE
            }
        }
        else {
            if (ConfigUtil.isVip()) {
                binding.tvCostTip.visibility = View.GONE
            } else {
                val freeTrials = ConfigUtil.getInt(SysConfigEnum.FREE_TRIALS)
                if(freeTrials > 0){
                    binding.tvCostTip.visibility = View.VISIBLE
                    binding.tvCostTip.text = "（免费体验${freeTrials}次）"
                }else{
                    binding.tvCostTip.visibility = View.GONE
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefillForm(event: StrEventbus) {
        // Index 0 addresses this screen; an empty string is ignored, so it never clears the form.
        if (!TextUtils.isEmpty(event.str) && event.index == 0) {
            setContentText(event.str)
            binding.tvSize.text = event.radioSize
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWord(event: WordEventBus) {
        // Replaces the snippet added last time instead of stacking snippets: with "sea" plus a
        // stored snippet "A", the content "seaA" becomes "seaB" when "B" arrives. The contains
        // check is case-sensitive, but the replace ignores case.
        if (event.index == 0) {
            if(!TextUtils.isEmpty(BaseApplication.mWordStrApp1)){
                if(binding.etContent.text.contains(BaseApplication.mWordStrApp1)){
                    binding.etContent.setText(binding.etContent.text.toString().replace(BaseApplication.mWordStrApp1,"",true))
                }
            }
            // Saved before appending so the next WordEventBus can strip this snippet out again.
            BaseApplication.mWordStrApp1 = event.str
            setContentText(binding.etContent.text.toString() + event.str)
        }
    }

}
