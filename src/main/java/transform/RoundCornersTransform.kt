/*
 * Draws the source through a clamped BitmapShader into a rounded rectangle the size of the source,
 * on a bitmap taken from Glide's pool, so the pixels cut off at the corners stay empty.
 */
package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the corners of a picture by radius pixels.
 */
class RoundCornersTransform(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the source's own width and height.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the cache key, so pictures rounded by 8 and by 16 pixels are
        // cached apart.
        messageDigest.update("transform.RoundCornersTransform$radius".toByteArray())
    }

    /**
     * Glide compares transformations by equals and hashCode for its memory cache, so two
     * transformations with the same radius count as the same.
     */
    override fun equals(other: Any?) = other is RoundCornersTransform && other.radius == radius

    override fun hashCode() = radius
}
