/*
 * Audits text or an image file through the audit service. Each public call runs a blocking request
 * on the network executor and funnels into audit, which fetches a token, posts the body and
 * reduces the reply to -1 or 1.
 */
package com.dramelio.wklkd.ai

import android.app.Activity
import android.content.Context
import com.ly.tool.base.ModuleInitializer
import com.ly.tool.net.AppExecutors
import com.ly.tool.util.PublicUtil
import com.xinguasp.shipingzhizu.R
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

/**
 * Content audit by the audit service (AUDIT_URL): -1 means rejected, 1 passed.
 */
object AiInterface {
    interface Listener3 {
        fun onComplete(contextType: Int)
    }

    private val client = OkHttpClient()

    /** Audits text on a worker thread and answers on the UI thread. */
    @JvmStatic
    fun contextAuditThread(activity: Activity, text: String, callback: (Int) -> Unit) {
        AppExecutors.runNetworkIO {
            // Text goes as the form field text, and the result is handed to the UI thread
            // afterwards.
            val result = audit(activity, "text", FormBody.Builder().add("text", text).build())
            AppExecutors.runOnUi { callback(result) }
        }
    }

    /** Audits a picture on a worker thread and answers there. */
    @JvmStatic
    fun contextImage(path: String?, listener: Listener3) {
        AppExecutors.runNetworkIO {
            listener.onComplete(audit(ModuleInitializer.app, "image", File(path!!).asRequestBody("image/*".toMediaType())))
        }
    }

    /**
     * The URL is the AUDIT_URL metadata, then kind, then the token query; for example, kind
     * "image" appends image?access_token=. conclusionType 2 gives -1, and any other value, or none
     * (optInt gives 0), gives 1.
     */
    private fun audit(context: Context, kind: String, body: RequestBody): Int = try {
        val token = AuthService.getServiceAuth(context.getString(R.string.clientId), context.getString(R.string.clientSecret))
        val request = Request.Builder().url(PublicUtil.metadata("AUDIT_URL") + kind + "?access_token=" + token?.data).post(body).build()
        client.newCall(request).execute().use {
            if (JSONObject(it.body!!.string()).optInt("conclusionType") == 2) -1 else 1
        }
    } catch (e: Exception) {
        e.printStackTrace()
        1
    }
}
