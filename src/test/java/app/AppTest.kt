/*
 * Robolectric tests that drive the app against TestServer. Each test first waits until the
 * FREE_TRIALS config reads above zero, logs users in through the real CommonApiService login call,
 * and checks dialogs, the tab screens, PayUtil's use decisions and the stored login state. close
 * calls TestServer.closeAll after every test.
 */
package app

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.dramelio.wklkd.activity.MainActivity
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.dialog.PublicDialog
import com.dramelio.wklkd.fragment.HomeFragment
import com.dramelio.wklkd.fragment.ImageToVideoFragment
import com.dramelio.wklkd.fragment.RecordFragment
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.ext.PayUtil
import com.ly.tool.net.BaseDto
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.CommonApiService
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.UserFeatureVO
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.SpUtils
import com.xinguasp.shipingzhizu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @After
    fun close() = TestServer.closeAll()

    private val server = TestServer.server

    @Before
    fun configs() {
        TestServer.waitFor { ConfigUtil.getInt(SysConfigEnum.FREE_TRIALS) > 0 }
    }

    /**
     * The user is added with password secret1 only when the server doesn't hold that name yet, so
     * repeated logins reuse it; the login data is then saved the way the app saves it.
     */
    private fun login(name: String, amount: Int): LoginVO {
        if (!server.users.containsKey(name)) server.addUser(name, "secret1", amount)
        val response = HttpUtils.getService(CommonApiService::class.java).login(LoginDto(name, "secret1"))
        ConfigUtil.saveLoginData(response.data)
        return response.data
    }

    @Test
    fun publicDialogConfirmReportsOne() {
        val activity = TestServer.launch(FragmentActivity::class.java)
        var answer: String? = null
        // PublicDialog of type 1 is expected to show the delete-file question, and its yes button
        // to report "1" to the listener.
        PublicDialog.create(1).setListener { answer = it }.show(activity.supportFragmentManager, "d")
        // The view exists only after the fragment transaction runs, so the test waits for it
        // before reading any text.
        TestServer.waitFor { activity.supportFragmentManager.findFragmentByTag("d")?.view != null }
        val view = activity.supportFragmentManager.findFragmentByTag("d")!!.requireView()
        assertEquals("是否删除此文件？", view.findViewById<TextView>(R.id.tvContext)!!.text.toString())
        view.findViewById<View>(R.id.tvClickYes)!!.performClick()
        assertEquals("1", answer)
    }

    @Test
    fun appStartsWithHomeTabsRecordsAndPoints() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        login("starter", 35)
        val activity = TestServer.launch(MainActivity::class.java)
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // The home header shows the 35 points the user was created with.
        assertEquals("35", home.binding.tvIntegral.text.toString())
        home.binding.ivTab2.performClick()
        TestServer.waitFor { home.childFragmentManager.fragments.any { it is ImageToVideoFragment && it.isResumed } }
        // The second tab selects page index 1 of the home pager.
        assertEquals(1, home.binding.pager.currentItem)
        activity.findViewById<View>(R.id.tabRecord)!!.performClick()
        val records = activity.supportFragmentManager.fragments.first { it is RecordFragment }
        TestServer.waitFor { records.isVisible && records.isResumed }
        // Switching bottom tabs hides the other fragment and takes it out of the resumed state
        // instead of removing it.
        assertTrue(home.isHidden && !home.isResumed)
        activity.findViewById<View>(R.id.tabHome)!!.performClick()
        TestServer.waitFor { home.isVisible && home.isResumed }
        assertTrue(records.isHidden && !records.isResumed)
        // Back on the main screen opens an exit dialog tagged exit, and confirming it finishes the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        TestServer.waitFor { activity.supportFragmentManager.findFragmentByTag("exit")?.view != null }
        val exit = activity.supportFragmentManager.findFragmentByTag("exit")!!.requireView()
        assertEquals("是否退出应用？", exit.findViewById<TextView>(R.id.tvContext)!!.text.toString())
        exit.findViewById<View>(R.id.tvClickYes)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun useDecisionFollowsVipTrialsAndPoints() {
        val vo = login("payer", 0)
        // One free trial is configured: the first use is allowed without points.
        SpUtils.put(vo.userId + "USE_NUMBER", 0)
        assertTrue(PayUtil.isTrials(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO))
        assertTrue(PayUtil.ensureUse(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO))
        SpUtils.put(vo.userId + "USE_NUMBER", 1)
        // After one recorded use, with no points, the use is refused.
        assertFalse(PayUtil.ensureUse(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO))
        vo.userFeatures = listOf(UserFeatureVO().apply { feature = FeatureEnum.AI_TOOL_AMOUNT_VIDEO; amount = 10 })
        ConfigUtil.saveLoginData(vo)
        // Ten AI_TOOL_AMOUNT_VIDEO points allow the use once the trial is spent.
        assertTrue(PayUtil.ensureUse(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO))
        // Points pledged by a running task count against the user.
        SpUtils.put("SUBMIT_AMOUNT", 5)
        // With 5 points pledged, the same 10 points are no longer enough.
        assertFalse(PayUtil.ensureUse(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO))
        SpUtils.put("SUBMIT_AMOUNT", 0)
        vo.vip = true
        vo.userFeatures = emptyList()
        ConfigUtil.saveLoginData(vo)
        // A VIP passes without any points.
        assertTrue(PayUtil.ensureUse(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO))
    }

    @Test
    fun loginStateRoundTripAndBackendCalls() {
        // The test starts from no stored login.
        assertFalse(ConfigUtil.isLogin())
        val vo = login("roundtrip", 7)
        assertTrue(ConfigUtil.isLogin())
        assertEquals(vo.userId, ConfigUtil.getUserId())
        assertEquals(7, ConfigUtil.getLoginData().userFeatures!![0].amount)
        // With the saved login, userFeatures reads back the 7 points from the backend.
        val features = HttpUtils.getService(CommonApiService::class.java).userFeatures(BaseDto())
        assertTrue(features.success())
        assertEquals(7, features.data[0].amount)
        val wrong = HttpUtils.getService(CommonApiService::class.java).login(LoginDto("roundtrip", "nope00"))
        assertFalse(wrong.success())
        // A wrong password fails with the backend's message 用户名或密码错误.
        assertEquals("用户名或密码错误", wrong.message)
        // logout clears the stored login, so isLogin turns false.
        ConfigUtil.logout()
        assertFalse(ConfigUtil.isLogin())
    }
}
