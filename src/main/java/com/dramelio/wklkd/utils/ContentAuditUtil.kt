/*
 * Stateless helpers in one object. The text check and the image-audit flag decide whether content
 * may go on. The file helpers give each output a fresh name in app storage and write bundled
 * pictures there, and sharing is passed on to ShareHelper.
 */
package com.dramelio.wklkd.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Environment
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.util.ConfigUtil
import java.io.File
import java.io.FileOutputStream

object ContentAuditUtil {

    /** True when text holds one of the comma-separated black words. */
    @JvmStatic
    fun containsBlackWord(text: String, blackWords: String): Boolean =
        blackWords.split(",", "，").map { it.trim() }.any { it.isNotEmpty() && text.contains(it) }

    /**
     * Off unless the config holds true for the image-censor key.
     */
    @JvmStatic
    fun isImageAuditEnabled(): Boolean = ConfigUtil.getBoolean(SysConfigEnum.AITOOL_ENABLE_IMGCENSOR.keyName, false)

    /** A new file name prefix + time + suffix in the app's movies folder. */
    @JvmStatic
    fun createFile(context: Context, suffix: String, prefix: String): File {
        // Falls back to internal storage when external files are unavailable; mkdirs has no effect
        // when the folder already exists.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
        dir.mkdirs()
        var file = File(dir, prefix + System.currentTimeMillis() + suffix)
        var n = 1
        // On a clash, each retry reads the clock again and adds _1, _2 and so on until the name is
        // free.
        while (file.exists()) file = File(dir, prefix + System.currentTimeMillis() + "_" + n++ + suffix)
        return file
    }

    @JvmStatic
    fun writeDrawableToFile(context: Context, drawableId: Int, file: File) {
        val bitmap = BitmapFactory.decodeResource(context.resources, drawableId)
        // PNG is lossless, so the quality of 100 has no effect; an existing file at the path is
        // overwritten.
        FileOutputStream(file).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @JvmStatic
    fun shareText(context: Context, text: String?) = ShareHelper.shareText(context, "分享", text)
}
