/*
 * Drives a screen that turns one picked image plus a typed prompt into a video job. Confirm runs a
 * chain of gates before anything is submitted: login, network, storage access, an optional channel
 * dialog (net), an image audit (verfity) and text checks (checkText). Only then does nextNet pass
 * the submission to ensureUseOrDialog, and its callbacks hand task ids and results to
 * AiVideoDataUtil. Busy state lives in two places, the global BaseApplication.mFlagIsLoading and
 * the button label tvText showing mStrHint, and most handlers check the label before acting.
 * EventBus subscribers refill the form, insert words, show a success dialog, refresh the cost
 * label and cancel a job when the main screen closes, while mDestory stops late asynchronous
 * callbacks after onDestroy.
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
import androidx.fragment.app.Fragment
import com.alibaba.dashscope.aigc.videosynthesis.VideoSynthesisResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.ext.toast
import com.ly.tool.net.AppExecutors
import com.ly.tool.net.eventbus.MainCloseEventBus
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.NetworkUtil
import com.ly.tool.util.PermissionUtil
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dramelio.wklkd.activity.WordActivity
import com.dramelio.wklkd.ai.AiInterface
import com.dramelio.wklkd.ai.AiVideoDataUtil
import com.dramelio.wklkd.ai.AiVideoInterface
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.databinding.FragmentImageToVideoBinding
import com.dramelio.wklkd.dialog.DialogSizeSelect
import com.dramelio.wklkd.dialog.DialogTipAi2
import com.dramelio.wklkd.dialog.DialogTipAi3
import com.dramelio.wklkd.dialog.PublicDialog
import com.dramelio.wklkd.dialog.PublicDialogSingleProgress
import com.dramelio.wklkd.dialog.PublicDialogSingleText
import com.dramelio.wklkd.eventbus.PageEventBus
import com.dramelio.wklkd.eventbus.StrEventbus
import com.dramelio.wklkd.eventbus.VideoSuccessEventBus
import com.dramelio.wklkd.eventbus.WordEventBus
import com.dramelio.wklkd.utils.ContentAuditUtil
import com.dramelio.wklkd.utils.ImageEngineProvider
import com.dramelio.wklkd.utils.ensureUseOrDialog
import transform.RoundCornersTransform
import events.RefreshEvent
import events.RefreshEventAlt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import callback.ResultCallback
import java.io.File

/**
 * Holds the picked image, the progress dialog and the flags that the click handlers, the
 * generation chain and the EventBus subscribers all read and change.
 */
class ImageToVideoFragment : BaseFragment<FragmentImageToVideoBinding>() {

    /**
     * Path of the image now on screen; null means none is picked, which lets llAddImage open the
     * picker and makes confirm refuse to start. clearImg sets it back to null.
     */
    private var selectImagePath: String? = null
    /**
     * Second copy of the same path that clearImg never resets, so callbacks arriving after
     * onInProgress has cleared the form still pass the original image to AiVideoDataUtil.
     */
    private var selectImagePathCache: String? = null

    /**
     * Progress dialog created in nextNet and handed to ensureUseOrDialog and imageToVideoResponse;
     * it is dismissed on error, success or onMainClose, and only when isAdded is true.
     */
    var publicDialog: PublicDialogSingleProgress? = null

    /**
     * Wires every control; most handlers first compare tvText with mStrHint and, while the loading
     * text shows, only toast mDialogShow and return.
     */
    override fun init(savedInstanceState: Bundle?) {

        // Sets the global switch to 1 before opening WordActivity; onWord likewise acts only on
        // WordEventBus events whose index is 1.
        binding.llLexicon.setOnClickListener {
            BaseApplication.mSwitchTextOrImg = 1
            startActivity(Intent(requireActivity(), WordActivity::class.java))
        }

        // Keeps the counter, divider and clear button in step with the prompt length; typing "abc"
        // shows 3 and makes line and llClear visible, and emptying the field hides both again.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                binding.tvNum.setText("${s.length}")
                if (s.length == 0) {
                    binding.line.visibility = View.GONE
                } else {
                    binding.line.visibility = View.VISIBLE
                }
                if (s.length != 0) {
                    binding.llClear.visibility = View.VISIBLE
                } else {
                    binding.llClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Clears the prompt, which through the watcher above resets the counter to 0 and hides the
        // divider and the clear button.
        binding.llClear.setOnClickListener {
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            binding.etContent.setText("")
        }

        // Opens the picker only when no image is selected; while one is shown the tap does
        // nothing, so the user must remove it with llDelete first.
        binding.llAddImage.setOnClickListener {
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            if (selectImagePath == null) {

                // Album permission is asked first with its own tip, and the picker is built only
                // inside onConsent.
                PermissionUtil.requestFromFragment(
                    this,
                    PermissionUtil.ALBUM_TIP,
                    PermissionUtil.ALBUM_PERMISSIONS, object : PermissionUtil.PermissionConsentAdapter() {
                        override fun onConsent() {
                            super.onConsent()
                            PictureSelector.create(this@ImageToVideoFragment)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setImageEngine(ImageEngineProvider.getEngine())
                                .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                                    override fun hasPermissions(
                                        fragment: Fragment?,
                                        permissionArray: Array<out String>?
                                    ): Boolean {
                                        return PermissionUtil.hasPermissions(context, permissionArray)
                                    }

                                    override fun requestPermission(
                                        fragment: Fragment?,
                                        permissionArray: Array<out String>?,
                                        requestPermissionListener: OnRequestPermissionListener?
                                    ) {
                                        PermissionUtil.requestFromFragment(fragment, PermissionUtil.PICKER_TIP, permissionArray, object : PermissionUtil.PermissionCallback {
                                            override fun onConsent() {
                                                requestPermissionListener?.onCall(permissionArray, true)
                                            }

                                            override fun onReject() {
                                                requestPermissionListener?.onCall(permissionArray, false)
                                            }
                                        })
                                    }
                                })
                                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                                        // A null or empty result leaves the layout and paths
                                        // unchanged.
                                        if (result?.isNotEmpty() == true) {
                                            binding.llAddImage.visibility = View.GONE
                                            binding.llImage.visibility = View.VISIBLE
                                            // The first item's realPath, with at most one item
                                            // allowed, becomes both the working path and the
                                            // cached path.
                                            selectImagePath = result[0]?.realPath
                                            selectImagePathCache = result[0]?.realPath
                                            if (!TextUtils.isEmpty(selectImagePath)) {
                                                // Loads the image into ivPhoto with corners rounded
                                                // at radius 10; an empty path skips the load but
                                                // still leaves the image panel showing.
                                                val options = RequestOptions()
                                                    .transform(RoundCornersTransform(10))
                                                Glide.with(context!!)
                                                    .load(selectImagePath) // 图片地址
                                                    .apply(options)
                                                    .into(binding.ivPhoto)
                                            }
                                        }
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    })
            }

        }

        // Removing the image goes through clearImg, so the cached path survives.
        binding.llDelete.setOnClickListener {
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            clearImg()
        }

        // The size dialog gets the current label so it can start from it; only the display string
        // is kept and sizeKey is ignored, and that label text is what is later sent as the size.
        binding.llRatio.setOnClickListener {
            if (binding.tvText.text == mStrHint) {
                ToastUtil.show(mDialogShow)
                return@setOnClickListener
            }
            DialogSizeSelect(requireContext(), binding.tvSize.text.toString()).setListener(object : DialogSizeSelect.OnCallback {
                override fun onConfirm(sizeStr: String, sizeKey: String) {
                    binding.tvSize.text = sizeStr
                }
            }).show()
        }

        // The checks run in this order: image, prompt, busy label, global loading flag; if
        // mFlagIsLoading is already true the tap is ignored without a message.
        binding.llConfirm.setOnClickListener {
            val content = binding.etContent.text.toString()
            if (TextUtils.isEmpty(selectImagePath)) {
                ToastUtil.show("请选择你要导入的图片")
                return@setOnClickListener
            }
            if (content.isEmpty()) {
                ToastUtil.show("请输入你要生成的视频内容")
            } else if (binding.tvText.text == mStrHint) {
                ToastUtil.show("正在生成中...请稍后")
            } else if (!BaseApplication.mFlagIsLoading) {
                // When the user is not logged in, the login tip is shown with empty callbacks and
                // the chain stops, so confirm must be tapped again afterwards.
                if (!ConfigUtil.isLogin()) {
                    NotLoginTip.getInstance().show(requireActivity(), {

                    }, {

                    })
                    return@setOnClickListener
                }
                if (!NetworkUtil.isNetworkAvailable(requireActivity())) {
                    ToastUtil.show("网络异常，请检查网络")
                    return@setOnClickListener
                }

                // On Android 11 and later all-files access is required; without it the prompt is
                // saved to mStrContent and dialog 25 opens the system settings page with request
                // code 666, which onActivityResult handles.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        net(content)
                    } else {
                        try {
                            mStrContent = content
                            val d = PublicDialog.create(25)
                            d.setListener(object : ResultCallback {
                                override fun ok(type: String?) {
                                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                    val uri = Uri.parse("package:${requireActivity().packageName}")
                                    intent.setData(uri)
                                    startActivityForResult(intent, 666)
                                }
                            })
                            d.show(childFragmentManager, "dialog25")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Older versions need WRITE_EXTERNAL_STORAGE instead; when it is granted the
                    // flow goes straight to net, and a rejection does nothing.
                    if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {

                        PermissionUtil.requestPermission(
                            requireActivity(),
                            "生成视频",
                            "存储权限",
                            PermissionUtil.STORAGE_PERMISSIONS,
                            object : PermissionUtil.PermissionCallback {
                                override fun onConsent() {
                                    net(content)
                                }

                                override fun onReject() {

                                }
                            })

                    } else {
                        net(content)
                    }
                }
            }
        }
    }

    /**
     * Text gate, run after verfity. With the text-censor config on, the local blacklist check
     * comes first, and a hit ends the chain with a dialog; otherwise the remote audit decides,
     * where -1 means rejected. With censoring off, nextNet runs directly.
     */
    private fun checkText(content: String) {
        if (ConfigUtil.getBoolean(SysConfigEnum.AITOOL_ENABLE_TEXTCENSOR.keyName, false)) {

            // An empty blacklist string skips the local check, but the remote audit below still
            // runs.
            val badWord = ConfigUtil.getString(SysConfigEnum.AITOOL_BLACK_WORDS.keyName, "")

            if (!TextUtils.isEmpty(badWord)) {
                if (ContentAuditUtil.containsBlackWord(content, badWord)) {
                    val d = DialogTipAi3.create()
                    d.setListener(object : ResultCallback {
                        override fun ok(str: String?) {
                            // Dismissing the rejection dialog undoes what verfity set: the label
                            // returns to the button text and the global flag is cleared, so
                            // confirm works again.
                            binding.tvText.text = "生成视频"
                            BaseApplication.mFlagIsLoading = false

                        }
                    })
                    d.show(childFragmentManager, "DialogTipAi2")
                    return
                }
            }

            AiInterface.contextAuditThread(requireActivity(), content) {
                // The audit result can arrive after onDestroy, and the code below touches binding
                // and childFragmentManager, so it stops here.
                if (mDestory) {
                    return@contextAuditThread
                }
                // Any value other than -1 counts as passed and moves on to nextNet.
                if (it == -1) {
                    val d = DialogTipAi3.create()
                    d.setListener(object : ResultCallback {
                        override fun ok(str: String?) {
                            if (mDestory) {
                                return
                            }
                            binding.tvText.text = "生成视频"
                            BaseApplication.mFlagIsLoading = false

                        }
                    })
                    d.show(childFragmentManager, "DialogTipAi2")
                } else {
                    nextNet(content)
                }
            }

        } else {
            nextNet(content)
        }
    }

    /**
     * Last step: restores the button label, so the mStrHint checks no longer block the controls
     * while mFlagIsLoading stays set. It then shows progress dialog 0 and passes the submission
     * lambda to ensureUseOrDialog with the AMOUNT_PER_USE_IMAGE2VIDEO key, the same dialog and the
     * label.
     */
    private fun nextNet(content: String) {
        binding.tvText.text = "生成视频"
        // publicDialog is assigned here, which is what makes the non-null assertion on it further
        // down hold.
        publicDialog = PublicDialogSingleProgress.create(0)
        publicDialog?.setListener({

        })
        publicDialog?.show(childFragmentManager, "PublicDialogSingle")

        requireContext().ensureUseOrDialog(
            SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO,
            {
                // Sends the working image path, the prompt and the size label text; the listener
                // below receives the task id on completion, progress, success and error.
                AiVideoInterface().imageToVideoResponse(
                    requireContext(),
                    SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO.keyName,
                    selectImagePath,
                    content,
                    binding.tvSize.text.toString(),
                    object : AiVideoInterface.Listener {
                        override fun onComplete(taskId: String?) {
                            try {
                                // Each callback returns early once the fragment has no activity,
                                // because the code after it reads binding and context.
                                if (activity == null) {
                                    return
                                }
                                Log.e("url", "imageToVideoResponse onComplete  taskId=$taskId")
                                AiVideoDataUtil().onCompleteHandler(taskId, SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(
                            code: String?,
                            data: String?,
                            taskId: String?,
                            sysConfigEnum: SysConfigEnum
                        ) {
                            try {
                                if (activity == null) {
                                    return
                                }
                                // Dismisses the progress dialog only while it is still attached,
                                // then toasts the returned message if there is one.
                                publicDialog?.let {
                                    if (it.isAdded) {
                                        it.dismiss()
                                    }
                                }
                                data?.apply {
                                    requireContext().toast("$this")
                                }
                                // The error handler gets the cached image path rather than the
                                // working one, because onInProgress may already have cleared the
                                // form.
                                AiVideoDataUtil().onErrorHandle(
                                    activity,
                                    SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO.keyName,
                                    content,
                                    selectImagePathCache,
                                    "${binding.tvSize.text}",
                                    taskId,
                                    sysConfigEnum
                                )
                                Log.e("url", "imageToVideoResponse onError  data=$data")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // On a progress report the task id is passed to onInProgressHandler along
                        // with the prompt, cached path and size, and then the prompt and image are
                        // cleared for the next job.
                        override fun onInProgress(result: VideoSynthesisResult) {
                            try {
                                if (activity == null) {
                                    return
                                }
                                Log.e("url", "imageToVideoResponse onInProgress  mStrTaskId=${result.output.taskId}")
                                AiVideoDataUtil().onInProgressHandler(
                                    SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO,
                                    result.output.taskId, content, selectImagePathCache, "${binding.tvSize.text}"
                                )
                                binding.etContent.setText("")
                                clearImg()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        // Success passes the result string and task id, together with the prompt,
                        // cached path and size label, to onSucceedHandle after the dialog is
                        // closed.
                        override fun onSucceed(result: String, taskId: String) {
                            try {
                                if (activity == null) {
                                    return
                                }
                                publicDialog?.let {
                                    if (it.isAdded) {
                                        it.dismiss()
                                    }
                                }
                                AiVideoDataUtil().onSucceedHandle(
                                    activity,
                                    SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO,
                                    content, selectImagePathCache, result,
                                    "${binding.tvSize.text}",
                                    taskId
                                )
                                Log.e("url", "imageToVideoResponse onSucceed  result=$result")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    },
                    publicDialog,
                    binding.tvText
                )
            }, publicDialog!!,
            binding.tvText
        )
    }


    /**
     * Step after the confirm checks: a manifest channel value is read and lower-cased. For one
     * specific channel, dialog 26 must be confirmed before verfity runs, and every other channel
     * goes straight on.
     */
    private fun net(content: String) {

        val channelName: String = PublicUtil.metadata("UMENG_CHANNEL")
        val strName = channelName.lowercase()
        if (strName == "oppo") {
            val d = PublicDialog.create(26)
            d.setListener(object : ResultCallback {
                override fun ok(type: String?) {
                    verfity(content)
                }
            })
            d.show(childFragmentManager, "PublicDialog26")
        } else {
            verfity(content)
        }


    }

    /**
     * Marks a job as busy by setting the global flag and putting mStrHint into tvText, which the
     * click handlers read to block edits. With image audit enabled the picked image is checked
     * first; -1 ends the chain with a dialog that resets both, and any other value goes on to
     * checkText.
     */
    private fun verfity(content: String) {
        BaseApplication.mFlagIsLoading = true
        binding.tvText.text = mStrHint
        if (ContentAuditUtil.isImageAuditEnabled()) {
            AiInterface.contextImage(selectImagePath, object : AiInterface.Listener3 {
                override fun onComplete(contextType: Int) {
                    // Checked before posting to the UI thread, and again in the posted block, as
                    // the fragment may be destroyed in between.
                    if (mDestory) {
                        return
                    }
                    // Results are posted to the UI thread through AppExecutors before any view or
                    // dialog is touched.
                    AppExecutors.runOnUi {
                        if (mDestory) {
                            return@runOnUi
                        }
                        if (contextType == -1) {
                            DialogTipAi2.newInstance2().also {
                                it.setListener(object : ResultCallback {
                                    override fun ok(str: String?) {
                                        binding.tvText.text = "生成视频"
                                        BaseApplication.mFlagIsLoading = false
                                    }
                                })
                            }.show(childFragmentManager, "ditip3")
                        } else {
                            checkText(content)
                        }
                    }
                }
            })
        } else {
            checkText(content)
        }

    }

    /**
     * Handles the return from the all-files settings screen: only resultCode 0 with request 666 is
     * acted on, and net resumes with the mStrContent saved before launch if access is now granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 0) {
            if (requestCode == 666) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        net(mStrContent)
                    }
                }
            }
        }
    }

    /**
     * When tvText shows this text, the click handlers treat the screen as busy.
     */
    val mStrHint = "加载中，请稍后..."

    /**
     * Toast shown when a tap is refused while busy; it has the same text as mStrHint.
     */
    val mDialogShow = "加载中，请稍后..."

    /**
     * Prompt saved before the settings screen opens, because the confirm handler's local content
     * is not available when onActivityResult runs.
     */
    var mStrContent = ""

    /**
     * The flag is set before super, so any asynchronous callback that checks mDestory stops from
     * here on.
     */
    override fun onDestroy() {
        mDestory = true
        super.onDestroy()
    }

    var mDestory = false

    /**
     * Clears only the working path and switches back to the add-image view; selectImagePathCache
     * and ivPhoto keep the old image.
     */
    private fun clearImg() {
        selectImagePath = null
        binding.llAddImage.visibility = View.VISIBLE
        binding.llImage.visibility = View.GONE
    }

    /**
     * With onResume false while paused, onVideoSuccess skips its dialog.
     */
    override fun onPause() {
        super.onPause()
        onResume = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEventAlt) {
        onResumeSet()
    }

    /**
     * Cost label: for a logged-in non-VIP user it shows the remaining free uses while FREE_TRIALS
     * is above the stored USE_NUMBER, for example 3 trials with 1 used shows 2, and otherwise the
     * points cost. VIP users never see it. Logged-out users see the full trial count when it is
     * positive; otherwise the label is hidden.
     */
    private fun onResumeSet() {
        val isLogin = ConfigUtil.isLogin()
        if (isLogin) {
            binding.tvConsumptionFigures.visibility = if (!ConfigUtil.isVip()) View.VISIBLE else View.GONE
            if (!ConfigUtil.isVip()) {
                val freeTrials = ConfigUtil.getInt(SysConfigEnum.FREE_TRIALS)
                if (freeTrials > 0) {
                    // The use count is stored per user under the user id followed by USE_NUMBER,
                    // and defaults to 0.
                    val useNumber = SpUtils.get("${ConfigUtil.getUserId()}USE_NUMBER", 0) as Int
                    if (freeTrials > useNumber) {
                        binding.tvConsumptionFigures.text = "（免费体验${freeTrials - useNumber}次）"
                    } else {
                        binding.tvConsumptionFigures.text = "（消耗积分${ConfigUtil.getInt(SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO)}）"
                    }
                } else {
                    binding.tvConsumptionFigures.text = "（消耗积分${ConfigUtil.getInt(SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO)}）"
                }
            }
        } else {
            if (ConfigUtil.isVip()) {
                binding.tvConsumptionFigures.visibility = View.GONE
            } else {
                val freeTrials = ConfigUtil.getInt(SysConfigEnum.FREE_TRIALS)
                if (freeTrials > 0) {
                    binding.tvConsumptionFigures.visibility = View.VISIBLE
                    binding.tvConsumptionFigures.text = "（免费体验${freeTrials}次）"
                } else {
                    binding.tvConsumptionFigures.visibility = View.GONE
                }
            }
        }
    }

    override fun createObserver() {

    }

    /**
     * True between onResume and onPause; onVideoSuccess reads it.
     */
    var onResume = false
    override fun onResume() {
        super.onResume()
        onResume = true
        onResumeSet()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        onResumeSet()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Only a resumed fragment shows the success dialog, whose button posts PageEventBus(1); the
     * cost label is then refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoSuccess(event: VideoSuccessEventBus) {
        if (onResume) {
            val p = PublicDialogSingleText.create(1)
            p.setListener(object : ResultCallback {
                override fun ok(str: String?) {
                    EventBus.getDefault().post(PageEventBus(1))

                }
            })
            p.show(childFragmentManager, "publicdialog")
            onResumeSet()
        }
    }


    /**
     * Replace then append: the word added by the previous event, kept in mWordStrApp2, is removed
     * ignoring case before the new one is appended and remembered. For example, "cat dog" with
     * stored "dog" and new "fox" becomes "cat fox".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWord(event: WordEventBus) {
        if (event.index == 1) {
            if (!TextUtils.isEmpty(BaseApplication.mWordStrApp2)) {
                if (binding.etContent.text.contains(BaseApplication.mWordStrApp2!!)) {
                    binding.etContent.setText(binding.etContent.text.toString().replace(BaseApplication.mWordStrApp2!!, "", true))
                }
            }
            BaseApplication.mWordStrApp2 = event.str
            binding.etContent.setText(binding.etContent.text.toString() + event.str)
        }
    }

    /**
     * Refills the form from an earlier job, only for index 1 with non-empty text: prompt and size
     * label are always set, the image only if its file still exists, so otherwise the current
     * image state stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefillForm(event: StrEventbus) {
        if (!TextUtils.isEmpty(event.str)) {
            if (event.index == 1) {
                binding.etContent.setText(event.str)
                binding.tvSize.setText(event.radioSize)
                if (!TextUtils.isEmpty(event.imgPath)) {
                    if (File(event.imgPath).exists()) {
                        binding.llAddImage.visibility = View.GONE
                        binding.llImage.visibility = View.VISIBLE
                        selectImagePath = event.imgPath
                        selectImagePathCache = event.imgPath
                        val options = RequestOptions()
                            .transform(RoundCornersTransform(10))
                        Glide.with(requireActivity()).load(selectImagePath) // 图片地址
                            .apply(options)
                            .into(binding.ivPhoto)
                    }
                }
            }
        }
    }

    /**
     * If the main screen closes while a job is loading, this cancels through a new
     * AiVideoInterface, dismisses an attached progress dialog and clears both busy markers; when
     * nothing is loading it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainClose(event: MainCloseEventBus) {
        if (BaseApplication.mFlagIsLoading) {
            AiVideoInterface().cancelMethod()
            publicDialog?.apply {
                if (isAdded) {
                    dismiss()
                }
            }
            binding.tvText.text = "生成视频"
            BaseApplication.mFlagIsLoading = false
        }
    }
}
