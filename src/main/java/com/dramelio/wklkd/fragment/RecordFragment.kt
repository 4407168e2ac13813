package com.dramelio.wklkd.fragment

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.activity.PayActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.ext.applyIf
import com.ly.tool.ext.ensureLogin
import com.ly.tool.net.AppExecutors
import com.ly.tool.net.common.vo.UserFeatureVO
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.ListFinder
import com.ly.tool.util.PermissionUtil
import com.ly.tool.util.ToastUtil
import com.dramelio.wklkd.activity.SettingActivity
import com.dramelio.wklkd.activity.VideoActivity2
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.database.DatabaseSingle
import com.dramelio.wklkd.database.entity.VideoRecordInfo
import com.dramelio.wklkd.databinding.FragmentRecordBinding
import com.dramelio.wklkd.dialog.PublicDialog
import com.dramelio.wklkd.eventbus.Page2EventBus
import com.dramelio.wklkd.eventbus.PageEventBus
import com.dramelio.wklkd.eventbus.StrEventbus
import com.dramelio.wklkd.eventbus.VideoRecordEventBus
import com.dramelio.wklkd.utils.ContentAuditUtil
import com.dramelio.wklkd.utils.VideoWatermarkDownloader
import com.xinguasp.shipingzhizu.R
import transform.RoundCornersTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class RecordFragment : BaseFragment<FragmentRecordBinding>() {

    /**
     * Guards the progress indicator so it is shown only on the first logged-in call to getData;
     * later reloads, such as those from onResume or a refresh event, update the list without
     * showing it again, though hideProgress still runs each time.
     */
    var mFirstLoadShown = false
    /**
     * Remembers the record whose download was last tapped. The all-files settings screen returns
     * through onActivityResult, which has no other way to know which record to save.
     */
    var mInfo: VideoRecordInfo? = null
    /**
     * True between onResume and onPause. onRefreshData checks it, so refresh events that arrive
     * while the fragment is paused are ignored; the next onResume reloads the list anyway.
     */
    var onResumeNew = false

    private val adapter = RecyclerAdapter(R.layout.item_video_record)

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<VideoRecordInfo, BaseViewHolder>(layoutResId) {

        // The status value picks one of three looks. 0 shows a failure image, 1 shows the saved
        // preview frame with a blurred copy behind it, and any other value shows a loading image.
        // For statuses 0 and other, the foreground preview is hidden.
        override fun convert(helper: BaseViewHolder, item: VideoRecordInfo) {
            val imagePreview: ImageView = helper.getView(R.id.imageView)
            val imgBg: ImageView = helper.getView(R.id.imageViewBg)

            when (item.status) {
                0 -> { // 生成失败
                    imagePreview.visibility = View.GONE
                    val requestOptions = RequestOptions().placeholder(R.drawable.faild_img)
                        .transform(RoundCornersTransform(10))
                    Glide.with(context)
                        .load(R.drawable.faild_img)
                        .apply(requestOptions).into(imgBg)
                }
                1 -> { // 生成成功
                    imagePreview.visibility = View.VISIBLE
                    val requestOptions = RequestOptions().placeholder(R.drawable.successimg)
                        .transform(RoundCornersTransform(10))
                    // The sampled options apply only to the blurred background decode.
                    // inSampleSize 2 halves each dimension, so a 1080x1920 frame decodes at
                    // 540x960 before blurring. The foreground preview is decoded at full size.
                    val bitmapFactoryOptions = BitmapFactory.Options()
                    bitmapFactoryOptions.inSampleSize = 2
                    val image = BitmapFactory.decodeFile(item.videoPreviewPath)
                    imagePreview.setImageBitmap(image)
                    imgBg.setImageBitmap(
                        ImageUtils.fastBlur(
                            BitmapFactory.decodeFile(
                                item.videoPreviewPath,
                                bitmapFactoryOptions
                            ), 0.7f, 10f
                        )
                    )
                }
                else -> { // 生成中
                    imagePreview.visibility = View.GONE
                    val requestOptions = RequestOptions().placeholder(R.drawable.loadingimg)
                        .transform(RoundCornersTransform(10))
                    Glide.with(context)
                        .load(R.drawable.loadingimg)
                        .apply(requestOptions).into(imgBg)
                }
            }

            // Only an exact match with the text-to-video config key gets the first label. Every
            // other type value, including null, is labelled as the image-based kind.
            helper.setText(
                R.id.tvTitle,
                if (item.type == SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO.keyName) "文生视频" else "图生视频"
            )
            // setGone hides a view when its condition is true. Status 1 shows download, look and
            // delete. Status 0 shows retry and delete. Status 2 shows only loading, so a record
            // still being made cannot be deleted. Any other status shows only delete.
            helper.setGone(R.id.llDownload, item.status != 1)
            helper.setGone(R.id.llLook, item.status != 1)

            helper.setGone(R.id.llRetry, item.status != 0)
            helper.setGone(R.id.llLoading, item.status != 2)
            helper.setGone(R.id.imgClickDelete, item.status == 2)
        }
    }

    override fun init(saveInstanceState: Bundle?) {

        // The NEW_TASK flag is added only when the context is a Service, because starting an
        // activity from a non-activity context needs it.
        binding.llSetting.setOnClickListener {
            val context = requireContext()
            context.startActivity(
                Intent(context, SettingActivity::class.java)
                    .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }

        binding.llIntegral.setOnClickListener {
            val context = requireContext()
            // The pay screen is started only from inside the callback passed to ensureLogin, not
            // directly from the click.
            context.ensureLogin({
                val payContext = requireContext()
                payContext.startActivity(
                    Intent(payContext, PayActivity::class.java)
                        .applyIf(payContext is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            })
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // BaseQuickAdapter delivers child clicks only for view ids registered here. A new
        // clickable view in item_video_record must be added to this list, or the listener below
        // never sees it.
        adapter.addChildClickViewIds(
            R.id.llDownload,
            R.id.llLook,
            R.id.llRetry,
            R.id.relClick,
            R.id.imgClickDelete
        )

        adapter.setOnItemChildClickListener { adapter, view, position ->

            val videoRecordInfo = this@RecordFragment.adapter.data[position]
            when (view.id) {
                // Retry sends no request itself. It posts three events in order: the page switch
                // (0), the sub-page (0 for text, 1 for image), then the original content, mode,
                // size and image path. Receivers elsewhere refill the creation form from these.
                // Text mode passes an empty image path.
                R.id.llRetry -> {

                    // 去生成
                    EventBus.getDefault().post(PageEventBus(0))

                    if (videoRecordInfo.type == SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO.keyName) {
                        EventBus.getDefault().post(Page2EventBus(0))
                        EventBus.getDefault().post(
                            StrEventbus(
                                videoRecordInfo.content, 0,
                                videoRecordInfo.size,
                                ""
                            )
                        )
                    } else {
                        EventBus.getDefault().post(Page2EventBus(1))
                        EventBus.getDefault().post(
                            StrEventbus(
                                videoRecordInfo.content,
                                1,
                                videoRecordInfo.size,
                                videoRecordInfo.imagePath
                            )
                        )
                    }
                }
                // The whole-row click and the look button act the same way, and only for status 1.
                // The record is handed over through the application object before VideoActivity2
                // starts, because nothing is put in the intent.
                R.id.relClick -> {
                    if (videoRecordInfo.status == 1) {
                        BaseApplication.appContext.videoRecordInfo = videoRecordInfo
                        VideoActivity2.start(requireActivity(), "")
                    }
                }
                R.id.llLook -> {
                    if (videoRecordInfo.status == 1) {
                        BaseApplication.appContext.videoRecordInfo = videoRecordInfo
                        VideoActivity2.start(requireActivity(), "")
                    }
                }
                // mInfo is set before any check, so a later return from the settings screen can
                // resume this exact download.
                R.id.llDownload -> {
                    mInfo = videoRecordInfo
                    // If the record already points to a file that exists, a toast shows its path
                    // and nothing is downloaded again.
                    if ((!TextUtils.isEmpty(videoRecordInfo.videoPath)) && File(
                            videoRecordInfo.videoPath
                        ).exists()
                    ) {
                        ToastUtil.show("已下载，路径：" + videoRecordInfo.videoPath)
                        return@setOnItemChildClickListener
                    }
                    // On Android 11 and above, all-files access is required. With it granted,
                    // control falls through to downFile at the end. Without it, a dialog leads to
                    // the system settings page with request code 55555, and onActivityResult
                    // continues from there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            // 安卓11及以上运行
                        } else {
                            try {
                                val dialog = PublicDialog.create(27)
                                dialog.setListener {
                                    val intent: Intent =
                                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                    val uri: Uri =
                                        Uri.parse("package:" + requireActivity().packageName)
                                    intent.data = uri
                                    startActivityForResult(intent, 55555)
                                }
                                dialog.show(childFragmentManager, "dialog25")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return@setOnItemChildClickListener
                        }
                    } else {
                        //安卓11以下运行
                        if (ContextCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            PermissionUtil.requestPermission(
                                requireActivity(),
                                "下载文件",
                                "存储权限",
                                PermissionUtil.STORAGE_PERMISSIONS,
                                object : PermissionUtil.PermissionCallback {
                                    override fun onConsent() {
                                        downFile(videoRecordInfo)
                                    }

                                    override fun onReject() {
                                    }
                                })
                            return@setOnItemChildClickListener
                        }
                    }
                    downFile(videoRecordInfo)
                }
                R.id.imgClickDelete -> {
                    val dialog = PublicDialog.create(9)
                    dialog.setListener {

                        // The delete runs on the network IO executor. Afterwards a
                        // VideoRecordEventBus is posted so onRefreshData reloads the list. The
                        // success toast is shown right after the work is queued, not after the
                        // delete finishes.
                        AppExecutors.runNetworkIO {
                            DatabaseSingle.getInstance().db.videoRecordInfoDao()
                                .delete(videoRecordInfo)
                            EventBus.getDefault().post(VideoRecordEventBus())
                        }
                        ToastUtil.show("删除成功")
                    }
                    dialog.show(childFragmentManager, "publicDialog9")
                }
            }
        }

        binding.tvToCreate.setOnClickListener {
            EventBus.getDefault().post(PageEventBus(0))
        }
    }

    // 保存到本地
    fun downFile(videoRecordInfo: VideoRecordInfo) {
        // Nothing happens until the user confirms the dialog. Then the progress indicator is
        // shown, and file creation and download run off the main thread.
        val dialog = PublicDialog.create(17)
        dialog.setListener {
            showProgress()
            AppExecutors.runNetworkIO {

                val file = ContentAuditUtil.createFile(requireActivity(), ".mp4", "MP4__")

                val path = file.absolutePath

                // The callback gets an array whose index 0 is the saved video path and index 1 is
                // the preview image path. The list's status-1 items later decode that preview
                // path.
                VideoWatermarkDownloader().downloadVideoWithCallback(
                    context,
                    videoRecordInfo.url,
                    path
                ) { filePath ->
                    // An empty video path means the download failed; the record stays as it was.
                    if (filePath[0].isEmpty()) {
                        AppExecutors.runOnUi {
                            destroyProgress()
                            ToastUtil.show("下载视频失败，请稍后重试")
                        }
                        return@downloadVideoWithCallback
                    }
                    // Both paths are stored on the record and written back through the DAO's
                    // insert, so later download taps take the already-downloaded branch. The UI
                    // work is posted back with runOnUi because this callback is not assumed to be
                    // on the main thread.
                    videoRecordInfo.videoPath = filePath[0]
                    videoRecordInfo.videoPreviewPath = filePath[1]
                    DatabaseSingle.getInstance().db.videoRecordInfoDao().insert(videoRecordInfo)
                    AppExecutors.runOnUi {
                        destroyProgress()
                        ToastUtil.show("保存视频成功")
                    }
                }
            }
        }
        dialog.show(childFragmentManager, "dialog17")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The download restarts only for request 55555 with result 0, the value of
        // RESULT_CANCELED, and only if all-files access has now actually been granted.
        if (resultCode == 0 && requestCode == 55555) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // 安卓11及以上运行
                    downFile(mInfo!!)
                }
            }
        }
    }

    override fun createObserver() {
    }

    /**
     * Each resume refreshes the remaining video amount and reloads the record list. The flag is
     * set first so refresh events can be handled while visible.
     */
    override fun onResume() {
        super.onResume()
        onResumeNew = true
        if (ConfigUtil.isLogin()) {
            // 可用次数

            try {
                // The amount shown is the one for the AI_TOOL_AMOUNT_VIDEO feature. Any exception
                // while finding or reading it falls back to showing 0, the same value shown when
                // logged out.
                val userFeatureVO = ListFinder.of<UserFeatureVO>(ConfigUtil.getLoginData().userFeatures)
                    .find { userFeatureVO: UserFeatureVO -> userFeatureVO.feature == FeatureEnum.AI_TOOL_AMOUNT_VIDEO }
                binding.tvIntegral.text = "" + userFeatureVO.amount
                Log.e(
                    "url",
                    userFeatureVO.userName + "  ~~~~~  " + userFeatureVO.amount + "    ~~  " + userFeatureVO.formatFeature() + "  ~~ " + userFeatureVO.canUseAmount(
                        ConfigUtil.getSysConfigValue(SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO)
                    ) + "  ~~~   " + userFeatureVO.canUseAmount(
                        ConfigUtil.getSysConfigValue(
                            SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO
                        )
                    )
                )
            } catch (e: Exception) {
                binding.tvIntegral.text = "0"
                e.printStackTrace()
            }

        } else {
            binding.tvIntegral.text = "0"
        }

        // INVISIBLE rather than GONE, so the hidden amount row still takes up its layout space.
        if (ConfigUtil.isPayHidden()) {
            binding.llIntegral.visibility = View.INVISIBLE
        } else {
            binding.llIntegral.visibility = View.VISIBLE
        }
        getData()
    }

    /**
     * Records are loaded only for the logged-in user's id. A logged-out user always sees the empty
     * view.
     */
    private fun getData() {
        // 获取本地生成视频的数据
        if (ConfigUtil.isLogin()) {
            if (!mFirstLoadShown) {
                mFirstLoadShown = true
                showProgress()
            }
            // The query runs on IO and the result is applied back on Main within the fragment's
            // lifecycle scope.
            lifecycleScope.launch(Dispatchers.Main) {
                val listAll = withContext(Dispatchers.IO) {
                    DatabaseSingle.getInstance().db.videoRecordInfoDao()
                        .getInfoInTypeAll2(ConfigUtil.getUserId())
                }
                // The adapter is replaced only when rows exist. An empty result leaves the
                // adapter's earlier items in place and hides the list by visibility instead.
                if (!listAll.isNullOrEmpty()) {
                    adapter.setNewData(listAll.toMutableList())
                }
                binding.llEmpty.visibility = if (listAll.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.recyclerView.visibility = if (listAll.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                hideProgress()
            }
        } else {
            binding.llEmpty.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPage(pageEventBus: PageEventBus) {
        // Only page 1 scrolls the list back to its first record. Other page values are ignored
        // here.
        if (pageEventBus.page == 1) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(videoRecordEventBus: VideoRecordEventBus) {
        if (onResumeNew) {
            getData()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        onResumeNew = false
    }
}
