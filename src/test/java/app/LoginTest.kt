/*
 * Exercises the login flows against TestServer's in-memory users: opening the login screen through
 * LoginLauncher, registering by name, logging in by password, registering by SMS code, and logging
 * in with a one-click carrier token. Screens are chained by taking the intent each one started
 * from Robolectric's shadow and launching it, so each step follows the app's own navigation. Some
 * tests register this instance on EventBus to count LoginSucceedEvent posts. The After hook
 * unregisters it, clears the carrier token and resets the server, so no login state carries into
 * the next test.
 */
package app

import android.app.Activity
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.RegisterActivity
import com.ly.tool.activity.RegisterSmsCodeActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.util.ConfigUtil
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import login.ui.LoginLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = TestServer.server
    /**
     * Counts LoginSucceedEvent posts; it only grows in tests that register this instance with
     * EventBus.
     */
    private var loginEvents = 0

    @Subscribe
    fun onLogin(event: LoginSucceedEvent) {
        loginEvents++
    }

    @After
    fun close() {
        // Only some tests register this instance, so the check avoids unregistering one that never
        // was.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // The carrier token sits on the PhoneNumberAuthHelper class, not on a test instance.
        // Clearing it keeps one-click login from firing in later tests.
        PhoneNumberAuthHelper.carrierToken = null
        TestServer.closeAll()
    }

    /** Opens the login screen as the app's login prompts do. */
    private fun loginScreen(): LoginActivity {
        // TestServer.configsLoaded runs first so the launcher and login screen see loaded configs.
        TestServer.configsLoaded()
        val host = TestServer.launch(Activity::class.java)
        // Robolectric records started activities instead of running them. The intent is therefore
        // taken from the application's shadow and launched explicitly.
        LoginLauncher.launch(host, null)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return TestServer.launch(LoginActivity::class.java, intent)
    }

    private fun register(name: String, password: String, confirm: String): RegisterActivity {
        val login = loginScreen()
        login.binding.registerText.performClick()
        val screen = TestServer.launch(RegisterActivity::class.java, shadowOf(login).nextStartedActivity)
        screen.binding.etUsername.setText(name)
        screen.binding.etPassword.setText(password)
        screen.binding.etConfirmPassword.setText(confirm)
        // The protocol box is ticked in every call, so any refusal comes from the name and
        // password checks.
        screen.binding.cbProtocol.isChecked = true
        screen.binding.tvRegister.performClick()
        return screen
    }

    @Test
    fun userRegistersByNameAndIsLoggedIn() {
        EventBus.getDefault().register(this)
        val screen = register("newcomer", "abc123", "abc123")
        // Registration ends by finishing the screen; waiting for that lets the server call and the
        // saved login complete before the asserts.
        TestServer.waitFor { screen.isFinishing }
        assertTrue(ConfigUtil.isLogin())
        assertEquals("newcomer", ConfigUtil.getLoginData().userName)
        // Registering must post exactly one login event, not one per step.
        assertEquals(1, loginEvents)
    }

    @Test
    fun registerRefusesAShortNameAndMismatchedPasswords() {
        // Two characters is below the 3 to 11 range. The second call passes the name check but its
        // confirmation differs by one character. Neither request should create a user on the
        // server.
        register("ab", "abc123", "abc123")
        assertEquals("请输入3-11位的用户名", ShadowToast.getTextOfLatestToast())
        register("abcdef", "abc123", "abc124")
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(server.users.containsKey("abcdef"))
    }

    @Test
    fun wrongPasswordIsRefusedWithTheMessage() {
        // The user exists on the server with password right1, so only the typed password decides
        // the outcome.
        server.addUser("keeper", "right1", 0)
        val login = loginScreen()
        login.binding.usernameText.setText("keeper")
        login.binding.passwordText.setText("wrong1")
        login.binding.checkBox.isChecked = true
        login.binding.loginLayout.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        assertFalse(ConfigUtil.isLogin())
        // The same screen is reused after the refusal, which shows the form stays usable after a
        // wrong password.
        login.binding.passwordText.setText("right1")
        login.binding.loginLayout.performClick()
        TestServer.waitFor { login.isFinishing }
        assertTrue(ConfigUtil.isLogin())
    }

    @Test
    fun phoneUserRegistersBySmsCodeAfterItIsSent() {
        val login = loginScreen()
        login.binding.smsRegisterText.performClick()
        val screen = TestServer.launch(RegisterSmsCodeActivity::class.java, shadowOf(login).nextStartedActivity)
        screen.binding.etUsername.setText("13900001111")
        // The code is requested first. It is read from the server's smsCodes map only after the
        // sent toast appears, so it is there when read.
        screen.binding.tvSmsCode.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        screen.binding.etSmsCode.setText(server.smsCodes["13900001111"])
        screen.binding.etPassword.setText("abc123")
        screen.binding.etConfirmPassword.setText("abc123")
        screen.binding.cbProtocol.isChecked = true
        screen.binding.tvRegister.performClick()
        TestServer.waitFor { screen.isFinishing }
        assertEquals("13900001111", ConfigUtil.getLoginData().userName)
        // The server-side user must keep the phone number it registered with.
        assertEquals("13900001111", server.users["13900001111"]!!.phone)
    }

    @Test
    fun oneClickTokenLogsInAPhoneUser() {
        EventBus.getDefault().register(this)
        TestServer.configsLoaded()
        // The server maps this carrier token to a phone number, and the helper hands out the
        // token. Launching the login path then logs the user in without any typing.
        server.oneClickTokens["carrier-token-1"] = "13700002222"
        PhoneNumberAuthHelper.carrierToken = "carrier-token-1"
        LoginLauncher.launch(TestServer.launch(Activity::class.java), null)
        // No screen is driven here: the wait ends only when the login event has been posted.
        TestServer.waitFor { loginEvents == 1 }
        assertTrue(ConfigUtil.isLogin())
        assertEquals("13700002222", ConfigUtil.getLoginData().userName)
        // The stored refresh token must carry the refresh- prefix the test server issues.
        assertTrue(ConfigUtil.getLoginData().encryptedRefreshToken!!.startsWith("refresh-"))
    }
}
