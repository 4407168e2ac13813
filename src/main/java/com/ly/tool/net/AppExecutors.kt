/*
 * Dispatches work to three places. Network tasks go to a thread pool that grows as needed, and
 * database tasks go to one thread that runs them in submission order. UI tasks run at once when
 * already on the main thread and are posted to it otherwise.
 */
package com.ly.tool.net

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object AppExecutors {
    private val networkIO = Executors.newCachedThreadPool()
    private val dbIO = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runNetworkIO(runnable: Runnable) {
        networkIO.execute(runnable)
    }

    @JvmStatic
    fun runDbIO(runnable: Runnable) {
        dbIO.execute(runnable)
    }

    @JvmStatic
    fun runOnUi(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }
}
