package app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** One stand-in server for all tests, on the port the manifest's settings name. */
object TestServer {
    val server: StandInServer by lazy { StandInServer().start(18080) }

    private val worker = java.util.concurrent.Executors.newSingleThreadExecutor()

    /** Runs block off the main thread, as the database wants. */
    fun <T> io(block: () -> T): T = worker.submit(java.util.concurrent.Callable { block() }).get()

    /** Runs the main looper and waits until cond holds, as background work finishes. */
    fun waitFor(timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in $timeoutMs ms")
    }
}
