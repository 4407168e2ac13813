/*
 * Robolectric tests drive the settings page and the screens it opens, checking what each screen
 * shows, which intents it starts and what the test server on port 18080 ends up storing. A test
 * logs in through TestServer.login when it needs an account, builds the page with settings() and
 * clicks its bound views. It then reads toasts, dialogs, popped intents or the server's users,
 * tokens, feedback and configs maps, and waitFor turns the main looper until background requests
 * have landed. Tests that point HttpUtils at an unreachable address restore the manifest's
 * BACKEND_URL in a finally block so that later tests reach the server again.
 */
package app

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import com.dramelio.wklkd.activity.AboutActivity
import com.dramelio.wklkd.activity.AlgorithmFilingActivity
import com.dramelio.wklkd.activity.ReportActivity
import com.dramelio.wklkd.activity.ReportFeedbackActivity
import com.dramelio.wklkd.activity.SettingActivity
import com.dramelio.wklkd.activity.ShareActivity
import com.dramelio.wklkd.fragment.SettingFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.dialog.InputPasswordDialog
import com.ly.tool.net.HttpUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ConfigUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Runs after every test so that the activities launched here are ended and the next test gets
     * a new EventBus; one test also calls closeAll itself before it builds a second page.
     */
    @After
    fun close() = TestServer.closeAll()

    /**
     * This is one server for the whole process, started lazily by TestServer, so feedback and
     * users from earlier tests stay in it; the asserts below therefore match entries by their own
     * content or name.
     */
    private val server = TestServer.server
    /**
     * A getter, so the application is looked up at each use rather than captured when the test
     * instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the SettingFragment of a freshly launched SettingActivity; first throws if no such
     * fragment is attached after setup.
     */
    private fun settings(): SettingFragment {
        // The page reads start-up configs, so this blocks until FREE_TRIALS has come in as a
        // positive value.
        TestServer.configsLoaded()
        val activity = TestServer.launch(SettingActivity::class.java)
        return activity.supportFragmentManager.fragments.first { it is SettingFragment } as SettingFragment
    }

    /**
     * Clicks the positive button of the newest AlertDialog, as the logout and deletion
     * confirmations need; the cast fails if the newest alert is not an android.app.AlertDialog.
     */
    private fun confirmLatestAlert() {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A condition that is always true makes waitFor idle the main looper for 20 ms once and
        // return, so work posted by the click runs before the caller asserts.
        TestServer.waitFor { true }
    }

    @Test
    fun pageShowsTheLoggedInUserAndTheLoginPromptOtherwise() {
        // Logs in with 42 points; the returned userId builds the expected ID text, whose colon
        // must match the page's character exactly.
        val vo = TestServer.login("settler", 42)
        var page = settings()
        assertEquals("ID：" + vo.userId, page.binding.tvUserId.text.toString())
        assertEquals("42", page.binding.tvIntegral.text.toString())
        assertEquals(View.VISIBLE, page.binding.llPay.visibility)
        // Logging out and then closing the first activity makes the second page read the
        // logged-out state from scratch instead of relying on a refresh.
        ConfigUtil.logout()
        TestServer.closeAll()
        page = settings()
        assertEquals("你还未登录？", page.binding.tvUserId.text.toString())
        assertEquals(View.GONE, page.binding.llPay.visibility)
        assertEquals(View.VISIBLE, page.binding.llNotLogin.visibility)
    }

    @Test
    fun logoutAfterItsConfirm() {
        TestServer.login("leaver")
        val page = settings()
        // The click only opens the confirmation, which the next assert proves by finding the user
        // still logged in.
        page.binding.llLogout.performClick()
        assertTrue(ConfigUtil.isLogin())
        confirmLatestAlert()
        assertFalse(ConfigUtil.isLogin())
        // The same page instance rewrites its user text after the logout, with no relaunch.
        assertEquals("你还未登录？", page.binding.tvUserId.text.toString())
    }

    /**
     * Each call builds a new settings page, confirms the first alert and then types into the
     * InputPasswordDialog that the confirmation opens, which must be the newest dialog.
     */
    private fun deleteAccount(password: String) {
        val page = settings()
        page.binding.llDeleteAccount.performClick()
        confirmLatestAlert()
        val dialog = ShadowDialog.getLatestDialog() as InputPasswordDialog
        dialog.passwordText.setText(password)
        dialog.confirmButton.performClick()
    }

    @Test
    fun deletionNeedsTheRightPassword() {
        TestServer.login("goner")
        deleteAccount("wrong1")
        // A wrong password ends in a toast and leaves the user registered at the server.
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertTrue(server.users.containsKey("goner"))
        // This matches login's default password, so the server removes the user and the app then
        // logs out; both happen in the background, hence the two waits.
        deleteAccount("secret1")
        TestServer.waitFor { !server.users.containsKey("goner") }
        TestServer.waitFor { !ConfigUtil.isLogin() }
    }

    @Test
    fun eachProtocolRowOpensItsPage() {
        val page = settings()
        // Each row is paired with the type extra it must put on its intent; the map is keyed by
        // view, so each row is tried once.
        val rows = mapOf(page.binding.llUserAgreement to 1, page.binding.llPrivacyPolicy to 2, page.binding.llPersonalInfoList to 4, page.binding.llThirdPartyList to 5)
        for ((row, type) in rows) {
            row.performClick()
            // nextStartedActivity pops the recorded intent without starting anything, so the test
            // launches ProtocolActivity itself with that intent.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(ProtocolActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getIntExtra("type", 0))
            val protocol = TestServer.launch(ProtocolActivity::class.java, intent)
            assertEquals("http://localhost:18080/protocol/$type", shadowOf(protocol.binding.webView).lastLoadedUrl)
        }
        page.binding.llAlgorithmFiling.performClick()
        val filing = TestServer.launch(AlgorithmFilingActivity::class.java, shadowOf(app).nextStartedActivity)
        // The filing page shows the server's algorithm_filing config verbatim.
        assertEquals(server.configs["algorithm_filing"], filing.binding.tvContent.text.toString())
        page.binding.llAbout.performClick()
        val about = TestServer.launch(AboutActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("AI视频生成", about.binding.tvName.text.toString())
    }

    @Test
    fun feedbackIsRefusedWhenEmptyAndStoredWithTypeAndContact() {
        TestServer.login("teller")
        // The feedback row must start ReportActivity, which is checked before the activity is
        // launched from the same intent.
        settings().binding.llFeedback.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, intent.component!!.className)
        val report = TestServer.launch(ReportActivity::class.java, intent)
        // An empty submit is refused with a toast at once, without a request.
        report.binding.llSubmit.performClick()
        assertEquals("请输入你的内容", ShadowToast.getTextOfLatestToast())
        // Picks the feedback type, which the server later stores in the type field.
        report.binding.llFeedback.performClick()
        report.binding.etContent.setText("希望增加更多尺寸")
        report.binding.etContact.setText("qq 12345")
        report.binding.llSubmit.performClick()
        // Submission is asynchronous and the server's feedback list is shared across tests, so the
        // stored entry is found by its content.
        TestServer.waitFor { server.feedback.any { it["content"] == "希望增加更多尺寸" } }
        val stored = server.feedback.first { it["content"] == "希望增加更多尺寸" }
        assertEquals("反馈", stored["type"])
        assertEquals("qq 12345", stored["contact"])
    }

    @Test
    fun refusedFeedbackHidesItsProgress() {
        TestServer.login("lapsed")
        // Dropping this user's tokens at the server makes the backend refuse the session while the
        // app still counts itself logged in.
        server.tokens.values.removeIf { it.userName == "lapsed" }
        val report = TestServer.launch(ReportActivity::class.java)
        report.binding.etContent.setText("会话过期后的反馈")
        report.binding.etContact.setText("qq 1")
        report.binding.llSubmit.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "请先登录" }
        // After the refusal toast, no progress dialog may still be showing.
        assertFalse(TestServer.progressShowing())
    }

    @Test
    fun feedbackAndComplaintWithTheBackendOutOfReachSaySo() {
        TestServer.login("unheard")
        // Points the backend client at localhost port 1 so that every backend request fails.
        HttpUtils.init("http://localhost:1/")
        try {
            val report = TestServer.launch(ReportActivity::class.java)
            report.binding.etContent.setText("离线的反馈")
            report.binding.etContact.setText("qq 1")
            report.binding.llSubmit.performClick()
            TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "网络异常，请稍后重试" }
            // Clears toasts so that the second wait cannot be satisfied by the toast left by the
            // feedback screen.
            ShadowToast.reset()
            val complaint = TestServer.launch(ReportFeedbackActivity::class.java)
            complaint.binding.etContent.setText("离线的举报")
            complaint.binding.etContact.setText("13800000000")
            complaint.binding.llSubmit.performClick()
            TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "网络异常，请稍后重试" }
            assertFalse(TestServer.progressShowing())
        } finally {
            // Runs even when an assert fails, so later tests again reach the backend address named
            // in the manifest.
            HttpUtils.init(PublicUtil.metadata("BACKEND_URL"))
        }
    }

    @Test
    fun complaintIsRefusedWhenEmptyAndStored() {
        TestServer.login("complainer")
        // The report row's intent is launched as ReportFeedbackActivity; its class is not checked
        // here.
        settings().binding.llReport.performClick()
        val report = TestServer.launch(ReportFeedbackActivity::class.java, shadowOf(app).nextStartedActivity)
        report.binding.llSubmit.performClick()
        assertEquals("请输入你要举报的内容", ShadowToast.getTextOfLatestToast())
        report.binding.etContent.setText("视频内容侵权")
        report.binding.etContact.setText("13800000000")
        report.binding.llSubmit.performClick()
        TestServer.waitFor { server.feedback.any { it["content"] == "视频内容侵权" } }
        // Complaints are stored in the same feedback list as feedback, told apart by their type
        // field.
        assertEquals("举报投诉", server.feedback.first { it["content"] == "视频内容侵权" }["type"])
    }

    @Test
    fun refusedComplaintLeavesNoProgress() {
        // No login is made in this test, so the submit is refused with the login toast.
        val report = TestServer.launch(ReportFeedbackActivity::class.java)
        report.binding.etContent.setText("未登录的举报")
        report.binding.etContact.setText("13800000000")
        report.binding.llSubmit.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertFalse(TestServer.progressShowing())
    }

    @Test
    fun settingsOpenTheSharePageWhichShowsTheDownloadUrlAsQrCodeAndSharesIt() {
        TestServer.login("sharer")
        settings().binding.llShare.performClick()
        val share = TestServer.launch(ShareActivity::class.java, shadowOf(app).nextStartedActivity)
        // The QR code is drawn in the background, so the test waits until the image view holds a
        // BitmapDrawable.
        TestServer.waitFor { share.binding.ivQrCode.drawable is BitmapDrawable }
        val bitmap: Bitmap = (share.binding.ivQrCode.drawable as BitmapDrawable).bitmap
        // Copies the pixels row by row, with a stride of the width, into the ARGB int array that
        // ZXing's RGBLuminanceSource reads; HybridBinarizer then thresholds them for QRCodeReader.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("http://localhost:18080/download", text)
        share.binding.llShare.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        // Sharing wraps an ACTION_SEND intent in a chooser; its stream has the content scheme, so
        // the image goes out through a content provider rather than as a file path.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("content", sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }
}
