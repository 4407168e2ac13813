package app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.content.FileProvider
import com.dramelio.wklkd.activity.MainActivity
import com.dramelio.wklkd.fragment.HomeFragment
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.CommonApiService
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.ConfigUtil
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import server.StandInServer
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** One stand-in server for all tests, on the port the manifest's settings name, and the app's ways in. */
object TestServer {
    val server: StandInServer by lazy { StandInServer().start(18080) }
    private val worker = Executors.newSingleThreadExecutor()

    /** Runs block off the main thread, as the database wants. */
    fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    /** Runs the main looper, letting its clock go on, and waits until cond holds, as background work finishes. */
    fun waitFor(timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in $timeoutMs ms")
    }

    /** Waits for the configs the app loads at its start. */
    fun configsLoaded() {
        server
        waitFor { ConfigUtil.getInt(SysConfigEnum.FREE_TRIALS) > 0 }
    }

    /** Logs name in (registered at the server with amount points if new), as the login screen does. */
    fun login(name: String, amount: Int = 0, password: String = "secret1"): LoginVO {
        configsLoaded()
        if (!server.users.containsKey(name)) server.addUser(name, password, amount)
        val vo = HttpUtils.getService(CommonApiService::class.java).login(LoginDto(name, password)).data
        ConfigUtil.saveAccount(name, password, true)
        ConfigUtil.saveLoginData(vo)
        return vo
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** Builds and starts an activity that closeAll ends. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /**
     * Ends the activities a test started, so their screens stop hearing events, and gives the next
     * test a new EventBus: Robolectric drops the main looper's messages between tests, and a dropped
     * delivery message would leave the bus's main-thread poster waiting for ever. FileProvider keeps
     * its folders for the process, but each test has folders of its own: they are looked up anew.
     */
    fun closeAll() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The launcher with its home page, with storage access granted. */
    fun startHome(): Pair<MainActivity, HomeFragment> {
        configsLoaded()
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val activity = launch(MainActivity::class.java)
        return activity to activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    }

    /** A finished video at the video service, made as a generation task makes it. */
    fun videoUrl(size: String = "1280*720"): String {
        val client = okhttp3.OkHttpClient()
        val base = "http://localhost:18080/dashscope/api/v1/"
        val body = "{\"input\":{\"prompt\":\"测试\"},\"parameters\":{\"size\":\"$size\"}}"
        val submit = client.newCall(okhttp3.Request.Builder().url(base + "services/aigc/video-generation/video-synthesis")
            .post(okhttp3.RequestBody.create(null, body)).build()).execute().body!!.string()
        val taskId = org.json.JSONObject(submit).getJSONObject("output").getString("task_id")
        var url = ""
        while (url.isEmpty()) {
            val poll = client.newCall(okhttp3.Request.Builder().url(base + "tasks/" + taskId).build()).execute().body!!.string()
            url = org.json.JSONObject(poll).getJSONObject("output").optString("video_url")
        }
        return url
    }

    /** True while a dialog with this message shows. */
    fun dialogShowing(message: String) = ShadowDialog.getShownDialogs().any {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
    }

    /** True while a screen's progress dialog shows. */
    fun progressShowing() = ShadowDialog.getShownDialogs().any { it is android.app.ProgressDialog && it.isShowing }

    inline fun <reified T> HomeFragment.page(): T {
        waitFor { childFragmentManager.fragments.any { it is T && it.isResumed } }
        return childFragmentManager.fragments.first { it is T } as T
    }
}
