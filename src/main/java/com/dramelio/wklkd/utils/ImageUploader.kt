/*
 * Uploads a local picture with an HTTP PUT to the configured store and returns its URL. It keeps
 * the store's key so that deleteFile can remove the picture later. One OkHttp client serves both
 * calls.
 */
package com.dramelio.wklkd.utils

import com.ly.tool.util.PublicUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

/**
 * Puts a picture in the upload store (UPLOAD_URL) so the video service can fetch it by URL.
 */
class ImageUploader {
    /**
     * Set by each upload whose reply parses as JSON, even a failed one; it stays "" until then,
     * and deleteFile does nothing for "".
     */
    @JvmField
    var uploadKey: String = ""
    private val client = OkHttpClient()

    /** The picture's URL, or "" when the upload failed. */
    fun upload(path: String?): String = try {
        val file = File(path!!)
        val request = Request.Builder().url(PublicUtil.metadata("UPLOAD_URL") + file.name)
            .put(file.asRequestBody("image/*".toMediaType())).build()
        // execute is synchronous, so upload blocks its thread and must run off the main thread.
        client.newCall(request).execute().use { response ->
            val json = JSONObject(response.body!!.string())
            uploadKey = json.optString("key")
            // A non-2xx status yields "" even when the body carries a url.
            if (response.isSuccessful) json.optString("url") else ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun deleteFile(key: String, name: String) {
        if (key.isEmpty()) return
        try {
            client.newCall(Request.Builder().url(PublicUtil.metadata("UPLOAD_URL") + key).delete().build()).execute().close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
