/*
 * Drives the image-to-video form under Robolectric against the shared TestServer. Each test logs a
 * user in, writes a temporary picture, fills the form by posting a StrEventbus on EventBus, taps
 * generate, then polls the video-record table and the server's upload list until the expected
 * state appears. Records are read through TestServer.io. The After hook closes all TestServer
 * state, so records, uploads and the loading flag start fresh in every test. The cases differ in
 * the picture's bytes, the saved configs and the API base URL.
 */
package app

import app.TestServer.page
import android.view.View
import com.alibaba.dashscope.utils.Constants
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.database.DatabaseSingle
import com.dramelio.wklkd.dialog.DialogTipAi2
import com.dramelio.wklkd.eventbus.StrEventbus
import com.dramelio.wklkd.fragment.ImageToVideoFragment
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.util.ConfigUtil
import com.xinguasp.shipingzhizu.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageToVideoTest {
    @After
    fun close() = TestServer.closeAll()

    private val server = TestServer.server
    /**
     * A getter, so every read queries the DAO afresh for the current user id instead of caching
     * one list; the query is wrapped in TestServer.io.
     */
    private val records get() = TestServer.io { DatabaseSingle.getInstance().db.videoRecordInfoDao().getInfoInTypeAll2(ConfigUtil.getUserId()) }

    /**
     * Each call writes a new temporary file holding exactly the given bytes. The returned absolute
     * path is what the first test expects to find as the finished record's imagePath.
     */
    private fun picture(bytes: ByteArray): String =
        File.createTempFile("pick", ".png").apply { writeBytes(bytes) }.absolutePath

    /** The image tab with a picture set by the refill path, a prompt, and generate tapped. */
    private fun generate(path: String): ImageToVideoFragment {
        val home = TestServer.startHome().second
        home.binding.ivTab2.performClick()
        val form = home.page<ImageToVideoFragment>()
        // The post fills the form in place of a user: a prompt, the value 1, a 1:1 size and the
        // picture path. The visibility check below confirms the form took the picture before
        // generate is tapped.
        EventBus.getDefault().post(StrEventbus("小猫在草地上奔跑", 1, "1:1", path))
        assertEquals(View.VISIBLE, form.binding.llImage.visibility)
        form.binding.llConfirm.performClick()
        return form
    }

    @Test
    fun pictureIsUploadedAndTheDoneRecordKeepsIt() {
        TestServer.login("imager")
        val path = picture(byteArrayOf(1, 2, 3, 4))
        generate(path)
        // Status 1 marks a finished record in these tests. Up to 60 seconds are allowed because
        // the upload, the audits and the generation all go through the server first.
        TestServer.waitFor(60000) { records.any { it.status == 1 } }
        val record = records.first { it.status == 1 }
        assertEquals(path, record.imagePath)
        assertEquals(SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO.keyName, record.type)
        assertTrue(File(record.videoPath).length() > 0)
        // Once the record is done, the picture is expected to have been removed from the server's
        // upload list, so the list is polled until empty.
        TestServer.waitFor { server.uploads.isEmpty() }
    }

    @Test
    fun unreachableVideoServiceLeavesAFailedRecordAndDeletesTheUpload() {
        TestServer.login("unsentpicture", 30)
        val base = Constants.baseHttpApiUrl
        // Port 1 on localhost is expected to refuse the connection, so the video request fails.
        // The finally block restores the shared URL so later tests in the same run still reach the
        // server.
        Constants.baseHttpApiUrl = "http://localhost:1/api/v1/"
        try {
            generate(picture(byteArrayOf(8, 9)))
            // Status 0 is the failed record; it must be written even though the generation call
            // never got through.
            TestServer.waitFor(30000) { records.any { it.status == 0 } }
            TestServer.waitFor { server.uploads.isEmpty() }
            // The global loading flag must be back to false after the failure, as after a success.
            assertFalse(BaseApplication.mFlagIsLoading)
        } finally {
            Constants.baseHttpApiUrl = base
        }
    }

    @Test
    fun pictureCannotBeDeletedWhileTheAuditsRun() {
        TestServer.login("holder")
        val form = generate(picture(byteArrayOf(5, 6, 7)))
        // Delete is tapped while the run is still in progress, so the form answers with the
        // loading toast and keeps the picture shown.
        form.binding.llDelete.performClick()
        assertEquals("加载中，请稍后...", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, form.binding.llImage.visibility)
        // Waiting for the done record lets the generation finish before the After hook resets
        // everything.
        TestServer.waitFor(60000) { records.any { it.status == 1 } }
    }

    @Test
    fun rejectedPictureShowsTheTipAndUnlocksTheForm() {
        TestServer.login("rejected")
        // This picture's bytes are what the test expects to be rejected. The rejection is expected
        // to appear as a DialogTipAi2 under the ditip3 tag in the form's child fragment manager.
        val form = generate(picture("REJECT".toByteArray()))
        TestServer.waitFor { form.childFragmentManager.findFragmentByTag("ditip3") is DialogTipAi2 }
        form.childFragmentManager.findFragmentByTag("ditip3")!!.requireView().findViewById<View>(R.id.tvClickYes)!!.performClick()
        // After the tip is confirmed, the button label must be back to its idle text and the
        // loading flag cleared.
        assertEquals("生成视频", form.binding.tvText.text.toString())
        assertFalse(BaseApplication.mFlagIsLoading)
    }

    @Test
    fun failedUploadShowsItsToastAndUnlocksTheForm() {
        TestServer.login("uploadfail")
        // The image-censor config is switched off on top of the server's configs. The empty
        // picture is then expected to reach the upload step and fail there.
        ConfigUtil.saveConfigs(server.configs + (SysConfigEnum.AITOOL_ENABLE_IMGCENSOR.keyName to "false"))
        val form = generate(picture(ByteArray(0)))
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "上传图片失败，请稍后重试" }
        assertEquals("生成视频", form.binding.tvText.text.toString())
        assertFalse(BaseApplication.mFlagIsLoading)
    }

    @Test
    fun generateWithoutAPictureAsksForOne() {
        TestServer.login("nopicture")
        val home = TestServer.startHome().second
        home.binding.ivTab2.performClick()
        val form = home.page<ImageToVideoFragment>()
        // A prompt is set but no picture, so generate must stop with the toast that asks for a
        // picture.
        form.binding.etContent.setText("小猫")
        form.binding.llConfirm.performClick()
        assertEquals("请选择你要导入的图片", ShadowToast.getTextOfLatestToast())
    }
}
