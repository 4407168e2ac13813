/*
 * Tests the video player screen with a done image-to-video record. The record's video is
 * downloaded from TestServer and stored in the record table. The record reaches VideoActivity2
 * through the application's videoRecordInfo field and plays through ExoPlayer on a Robolectric
 * codec registered before each test. Cases cover play and pause, sharing, going back with a form
 * refill, deletion, a record whose local file is missing, a video the server no longer has, and
 * closing during a download. Only the back-navigation test registers for EventBus page, tab and
 * refill events.
 */
package app

import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import android.view.View
import com.dramelio.wklkd.activity.VideoActivity2
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.database.DatabaseSingle
import com.dramelio.wklkd.database.entity.VideoRecordInfo
import com.dramelio.wklkd.eventbus.Page2EventBus
import com.dramelio.wklkd.eventbus.PageEventBus
import com.dramelio.wklkd.eventbus.StrEventbus
import com.dramelio.wklkd.utils.ContentAuditUtil
import com.ly.tool.constants.SysConfigEnum
import com.xinguasp.shipingzhizu.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowToast
import com.google.android.exoplayer2.Player
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Events are kept in the order they arrive, so the first of each type is the one checked.
     */
    private val events = mutableListOf<Any>()

    @Subscribe
    fun onPage(event: PageEventBus) { events += event }

    @Subscribe
    fun onTab(event: Page2EventBus) { events += event }

    @Subscribe
    fun onRefill(event: StrEventbus) { events += event }

    /** Robolectric has no video decoder: one that passes the data through stands for the device's. */
    @Before
    fun decoder() {
        // The codec offers AVC up to 1920x1080 with High profile, level 5.1 and flexible YUV
        // output, so ExoPlayer can pick it for the test video.
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder").setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                    profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh; level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
                }))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        // Input and output buffers are 512 KiB each. The decoder copies input to output unchanged,
        // so playback can reach READY without real decoding.
        ShadowMediaCodec.addDecoder("test.avc.decoder", ShadowMediaCodec.CodecConfig(512 * 1024, 512 * 1024) { input, output -> output.put(input) })
    }

    @After
    fun close() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        TestServer.closeAll()
    }

    private fun doneRecord(): VideoRecordInfo {
        val me = TestServer.login("viewer").userId
        val file = ContentAuditUtil.createFile(RuntimeEnvironment.getApplication(), ".mp4", "MP4__")
        val url = TestServer.videoUrl()
        // The video is fetched synchronously and written to the local file before the record is
        // built; use closes the response.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { file.writeBytes(it.body!!.bytes()) }
        // Status 1 makes the record a done image-to-video one. /pic.png is the image path that
        // going back must send in the refill event.
        val record = VideoRecordInfo(SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO.keyName, "草地上的小猫", "/pic.png", url, file.absolutePath, "16:9", 1, 1, 1, me)
        TestServer.io { DatabaseSingle.getInstance().db.videoRecordInfoDao().insert(record) }
        // The record is read back so the test holds the stored copy with its database id; single
        // also asserts the user has exactly one record.
        return TestServer.io { DatabaseSingle.getInstance().db.videoRecordInfoDao().getInfoInTypeAll2(me) }.single()
    }

    private fun open(record: VideoRecordInfo): VideoActivity2 {
        // The screen takes its record from this application field; start is given only an empty
        // string.
        BaseApplication.appContext.videoRecordInfo = record
        val host = TestServer.launch(android.app.Activity::class.java)
        VideoActivity2.start(host, "")
        return TestServer.launch(VideoActivity2::class.java, shadowOf(host).nextStartedActivity)
    }

    private fun play(record: VideoRecordInfo): VideoActivity2 {
        val player = open(record)
        // STATE_READY means ExoPlayer has enough data to play. Up to 30 seconds are allowed
        // because the file may first have to be downloaded.
        TestServer.waitFor(30000) { player.player?.playbackState == Player.STATE_READY }
        return player
    }

    @Test
    fun playerPlaysPausesSharesAndGoesBackWithTheRefill() {
        EventBus.getDefault().register(this)
        val screen = play(doneRecord())
        assertEquals("图生视频", screen.binding.tvType.text.toString())
        // The pause icon shows while playing, and each tap toggles between it and the start icon.
        assertEquals(R.drawable.main_music_pause, shadowOf(screen.binding.ivPlay.drawable).createdFromResId)
        screen.binding.ivPlay.performClick()
        assertEquals(R.drawable.main_music_start, shadowOf(screen.binding.ivPlay.drawable).createdFromResId)
        screen.binding.ivPlay.performClick()
        assertEquals(R.drawable.main_music_pause, shadowOf(screen.binding.ivPlay.drawable).createdFromResId)
        screen.binding.llShare.performClick()
        // Share starts a chooser whose EXTRA_INTENT holds the real share intent. The video must go
        // as an mp4 content URI, not a file path.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/mp4", share.type)
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        // Both time labels must have been laid out with some width.
        assertTrue(screen.binding.tvCurrentTime.width > 0 && screen.binding.tvDuration.width > 0)
        screen.binding.llBack.performClick()
        assertTrue(screen.isFinishing)
        // Going back must post the tab event with page 1 and a refill event that carries the
        // record's image path.
        assertEquals(1, (events.first { it is Page2EventBus } as Page2EventBus).page)
        val refill = events.first { it is StrEventbus } as StrEventbus
        assertEquals("/pic.png", refill.imgPath)
    }

    @Test
    fun deleteRemovesTheFileAndTheRecord() {
        val record = doneRecord()
        val screen = play(record)
        screen.binding.llDelete.performClick()
        // The confirm dialog is added asynchronously, so the test waits until it has a view before
        // tapping yes.
        TestServer.waitFor { screen.supportFragmentManager.findFragmentByTag("DialogTipAiFirst")?.view != null }
        screen.supportFragmentManager.findFragmentByTag("DialogTipAiFirst")!!.requireView().findViewById<View>(R.id.tvClickYes)!!.performClick()
        // The file must already be gone right after the tap, while the database row is removed
        // later; hence only the row is polled.
        assertFalse(File(record.videoPath).exists())
        TestServer.waitFor { TestServer.io { DatabaseSingle.getInstance().db.videoRecordInfoDao().getInfoInTypeAll2(record.userId) }.isEmpty() }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun recordWithoutALocalFileIsDownloadedThenPlayed() {
        // Clearing videoPath on the fetched copy makes the screen take the download branch, while
        // the database row still has the old path.
        val record = doneRecord().apply { videoPath = "" }
        val screen = play(record)
        // The screen must write the downloaded file's path into the shared record and save the
        // same path to the database.
        assertTrue(File(BaseApplication.appContext.videoRecordInfo!!.videoPath).length() > 0)
        val saved = TestServer.io { DatabaseSingle.getInstance().db.videoRecordInfoDao().getInfoInTypeAll2(record.userId) }.single()
        assertEquals(BaseApplication.appContext.videoRecordInfo!!.videoPath, saved.videoPath)
        assertEquals(R.drawable.main_music_pause, shadowOf(screen.binding.ivPlay.drawable).createdFromResId)
    }

    @Test
    fun recordWhoseVideoIsGoneClosesWithAToast() {
        // The -gone suffix makes a url the download is expected to fail on, and with videoPath
        // empty there is no local file to fall back to.
        val record = doneRecord().apply { videoPath = ""; url += "-gone" }
        val screen = open(record)
        TestServer.waitFor(20000) { screen.isFinishing }
        assertEquals("下载视频失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        // After the failure the shared record's path must still be empty.
        assertEquals("", BaseApplication.appContext.videoRecordInfo!!.videoPath)
    }

    @Test
    fun closingWhileTheVideoDownloadsBuildsNoPlayer() {
        val record = doneRecord().apply { videoPath = "" }
        val screen = open(record)
        // The test holds the same object the screen holds, so its path becomes non-empty once the
        // download is saved. closeAll then runs at the point where the player would be built.
        TestServer.waitFor(30000) { record.videoPath.isNotEmpty() }
        TestServer.closeAll()
        // The wait lasts 11 seconds after the close, so any pending player setup has had time to
        // run before the check that no player exists.
        val end = System.currentTimeMillis() + 11000
        TestServer.waitFor(15000) { System.currentTimeMillis() > end }
        assertTrue(screen.player == null)
    }
}
