package com.dramelio.wklkd.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/** Hands a file, a picture or a text to the system share sheet; files go out as content:// links. */
object ShareHelper {
    @JvmStatic
    fun shareFile(context: Context, file: File, mimeType: String) {
        send(context, "分享", Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri(context, file)))
    }

    @JvmStatic
    fun shareImage(context: Context, title: String, bitmap: Bitmap?) {
        // The same cache file is reused, so each share overwrites the last picture; a null bitmap
        // leaves the file empty.
        val file = File(context.cacheDir, "share_image.png")
        FileOutputStream(file).use { bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it) }
        send(context, title, Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri(context, file)))
    }

    @JvmStatic
    fun shareText(context: Context, title: String, text: String?) {
        send(context, title, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text))
    }

    /** The manifest's FileProvider serves the files named in res/xml/file_paths.xml. */
    private fun uri(context: Context, file: File) = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    private fun send(context: Context, title: String, intent: Intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets any Context, not only an Activity, start the chooser.
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
