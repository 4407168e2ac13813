/*
 * Tests the home page's text-to-video form, from the generate click to the records the app keeps
 * in its database, against the test server's video service and backend. generate() opens home with
 * storage access, fills in the prompt and clicks generate, and the records getter reads the
 * current user's records on TestServer's worker thread. The tests wait on record status, where
 * status 2 appears while a task runs, status 1 carries the saved video and status 0 is asserted
 * for failures. Tests that redirect Constants.baseHttpApiUrl or HttpUtils restore them in finally
 * blocks.
 */
package app

import app.TestServer.page
import com.alibaba.dashscope.utils.Constants
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.database.DatabaseSingle
import com.dramelio.wklkd.database.entity.VideoTaskInfo
import com.dramelio.wklkd.dialog.DialogTipAi3
import android.view.View
import com.dramelio.wklkd.fragment.HomeFragment
import com.dramelio.wklkd.fragment.RecordFragment
import com.dramelio.wklkd.fragment.TextToVideoFragment
import com.xinguasp.shipingzhizu.R
import com.ly.tool.net.HttpUtils
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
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
class TextToVideoTest {
    /**
     * Ends the activities after each test and resets the EventBus, so screens from one test stop
     * receiving events in the next.
     */
    @After
    fun close() = TestServer.closeAll()

    private val server = TestServer.server
    /**
     * A getter, so every check inside waitFor runs a new query; the query goes through
     * TestServer.io because the database is not used from the main thread.
     */
    private val records get() = TestServer.io { DatabaseSingle.getInstance().db.videoRecordInfoDao().getInfoInTypeAll2(ConfigUtil.getUserId()) }

    /**
     * Set by generate and read by toRecords, so toRecords can only follow a generate call in the
     * same test.
     */
    private lateinit var activity: com.dramelio.wklkd.activity.MainActivity

    /**
     * Leaves the form submitted and returns it; the outcome arrives later through the database and
     * the dialogs.
     */
    private fun generate(prompt: String): TextToVideoFragment {
        val (main, home) = TestServer.startHome()
        activity = main
        val form = home.page<TextToVideoFragment>()
        form.binding.etContent.setText(prompt)
        form.binding.btnGenerate.performClick()
        return form
    }

    /** Confirms the success dialog, which shows the records page. */
    private fun toRecords(form: TextToVideoFragment): RecordFragment {
        // The success dialog is added under the tag publicdialog once the work finishes; the test
        // waits until its view exists before clicking its yes button.
        TestServer.waitFor { form.childFragmentManager.findFragmentByTag("publicdialog")?.view != null }
        form.childFragmentManager.findFragmentByTag("publicdialog")!!.requireView()
            .findViewById<View>(R.id.tvClickYes)!!.performClick()
        val page = activity.supportFragmentManager.fragments.first { it is RecordFragment } as RecordFragment
        TestServer.waitFor { page.isVisible && page.isResumed }
        return page
    }

    @Test
    fun trialUserGeneratesAVideoRecordAndKeepsThePoints() {
        TestServer.login("maker", 30)
        val form = generate("海边的日落")
        TestServer.waitFor(30000) { records.any { it.status == 2 } }
        // Garbage collected while the watermark is burnt in loses no result.
        TestServer.waitFor(60000) { System.gc(); records.any { it.status == 1 } }
        toRecords(form)
        val record = records.first { it.status == 1 }
        // The saved video is the service's video with the watermark burnt in.
        val original = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(record.url).build()).execute().body!!.bytes()
        // The saved file is non-empty and differs from the bytes downloaded from the service URL.
        assertTrue(File(record.videoPath).length() > 0)
        assertFalse(original.contentEquals(File(record.videoPath).readBytes()))
        // The form's default size is recorded as 16:9.
        assertEquals("16:9", record.size)
        // A trial run counts one use, both at the server and locally under the user id plus
        // USE_NUMBER, and the 30 points stay untouched.
        assertEquals(1, server.users["maker"]!!.useCount)
        assertEquals(1, SpUtils.get(ConfigUtil.getUserId() + "USE_NUMBER", 0))
        assertTrue(records.none { it.status == 2 })
        assertEquals(30, server.users["maker"]!!.amount)
    }

    @Test
    fun chargedGenerationConsumesPointsOnceDoneAndBothPagesShowThem() {
        // Setting useCount to 1 counts the free trial as spent, so this run is charged in points.
        TestServer.login("charged", 30).also { server.users["charged"]!!.useCount = 1 }
        val form = generate("雪山日出")
        TestServer.waitFor(30000) { records.any { it.status == 2 } }
        // While the task runs, SUBMIT_AMOUNT holds the 10 points pending; once it is done the
        // server has 30 − 10 = 20 and the pending amount is back to 0.
        assertEquals(10, SpUtils.get("SUBMIT_AMOUNT", 0))
        TestServer.waitFor(60000) { records.any { it.status == 1 } }
        TestServer.waitFor { server.users["charged"]!!.amount == 20 && SpUtils.get("SUBMIT_AMOUNT", 0) == 0 }
        // The new total reaches the saved login data, the records page and the home page after
        // switching tabs.
        assertEquals(20, ConfigUtil.getLoginData().userFeatures!![0].amount)
        assertEquals("20", toRecords(form).binding.tvIntegral.text.toString())
        activity.findViewById<View>(R.id.tabHome)!!.performClick()
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        TestServer.waitFor { home.isResumed }
        assertEquals("20", home.binding.tvIntegral.text.toString())
    }

    @Test
    fun failedTaskLeavesAFailedRecordAndAToast() {
        TestServer.login("failer")
        generate("无法生成的画面")
        TestServer.waitFor(30000) { records.any { it.status == 0 } }
        // This prompt makes the video service fail, and the failure reaches the user as a toast;
        // no record may stay in the running state.
        assertEquals("无法生成该内容", ShadowToast.getTextOfLatestToast())
        assertTrue(records.none { it.status == 2 })
    }

    @Test
    fun unreachableVideoServiceLeavesAFailedRecordAndFreesTheForm() {
        TestServer.login("unsent", 30)
        val base = Constants.baseHttpApiUrl
        // Points the video service at localhost port 1 so the submission itself fails.
        Constants.baseHttpApiUrl = "http://localhost:1/api/v1/"
        try {
            val form = generate("山间的云海")
            TestServer.waitFor(30000) { records.any { it.status == 0 } }
            // The form must not be left with its PublicDialogSingle shown or with the global
            // loading flag set.
            assertTrue(form.childFragmentManager.findFragmentByTag("PublicDialogSingle")?.isAdded != true)
            assertFalse(BaseApplication.mFlagIsLoading)
        } finally {
            Constants.baseHttpApiUrl = base
        }
    }

    @Test
    fun backendOutageWhilePollingLosesNoTask() {
        TestServer.login("blip", 30)
        // Counts the server's tasks first, so the wait below knows when this submission has
        // reached the service.
        val tasks = server.tasks.size
        generate("草原上的骏马")
        TestServer.waitFor { server.tasks.size > tasks }
        // Stores 0 under BAILIAN_TOKEN_EXPIRES_AT and cuts the backend for 2.5 s mid-poll; the
        // record must still finish once the backend is restored.
        SpUtils.put("BAILIAN_TOKEN_EXPIRES_AT", 0L)
        HttpUtils.init("http://localhost:1/")
        try {
            Thread.sleep(2500)
        } finally {
            HttpUtils.init(PublicUtil.metadata("BACKEND_URL"))
        }
        TestServer.waitFor(60000) { records.any { it.status == 1 } }
    }

    @Test
    fun videoServiceLostWhilePollingEndsInAFailedRecord() {
        TestServer.login("lostlink", 30)
        val base = Constants.baseHttpApiUrl
        val tasks = server.tasks.size
        try {
            generate("湖面上的薄雾")
            TestServer.waitFor { server.tasks.size > tasks }
            // The service is cut only after the task exists there, so it is the polling, not the
            // submission, that fails.
            Constants.baseHttpApiUrl = "http://localhost:1/api/v1/"
            TestServer.waitFor(30000) { records.any { it.status == 0 } }
            assertEquals("查询任务失败，请稍后重试", ShadowToast.getTextOfLatestToast())
            assertTrue(records.none { it.status == 2 })
        } finally {
            Constants.baseHttpApiUrl = base
        }
    }

    @Test
    fun blackWordShowsTheTipAndSubmitsNothing() {
        TestServer.login("blackword")
        val tasks = server.tasks.size
        val form = generate("一段暴力场面")
        // The confirmation shows under the tag DialogTipAi2 as a DialogTipAi3; after it is
        // confirmed, the button text is back and the server's task count is unchanged.
        TestServer.waitFor { form.childFragmentManager.findFragmentByTag("DialogTipAi2") is DialogTipAi3 }
        (form.childFragmentManager.findFragmentByTag("DialogTipAi2") as DialogTipAi3).requireView()
            .findViewById<android.view.View>(com.xinguasp.shipingzhizu.R.id.tvClickYes)!!.performClick()
        assertEquals("生成视频", form.binding.tvText.text.toString())
        assertEquals(tasks, server.tasks.size)
    }

    @Test
    fun userWithoutTrialOrPointsGetsThePayDialog() {
        // A new user has 0 points and, with useCount 1, no trial left, so the pay dialog appears
        // instead of a submission.
        TestServer.login("nopoints").also { server.users["nopoints"]!!.useCount = 1 }
        generate("森林里的小鹿")
        TestServer.waitFor { TestServer.dialogShowing("免费次数已用完，积分不足，是否购买积分？") }
    }

    @Test
    fun taskLimitStopsANewTask() {
        TestServer.login("busy")
        // Inserts three task rows with ids task0 to task2, which reaches the limit of three, so a
        // new generation is refused with a toast and sends nothing.
        TestServer.io {
            repeat(3) { DatabaseSingle.getInstance().db.videoTaskInfoDao().insert(VideoTaskInfo("t", "task$it", "", "", "16:9", 0, 0)) }
        }
        val tasks = server.tasks.size
        generate("城市夜景")
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "超过当前任务条数(3)个，请稍后再试！" }
        assertEquals(tasks, server.tasks.size)
    }
}
