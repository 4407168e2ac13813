/*
 * Asks for runtime permissions in two steps: if any permission is missing, an AlertDialog first
 * explains why, and only its allow button makes a headless PermissionRequestFragment ask the
 * system. The callback hears onConsent when all permissions are already held or all get granted,
 * and onReject when the user declines the dialog or the system grants fewer.
 */
package com.ly.tool.util

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for permissions after telling the user why; a callback hears consent or refusal.
 */
object PermissionUtil {
    @JvmField
    val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * From API 33 pictures are read with READ_MEDIA_IMAGES; older versions need
     * READ_EXTERNAL_STORAGE.
     */
    @JvmField
    val ALBUM_PERMISSIONS: Array<String> = if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    const val ALBUM_TIP = "选择图片需要访问相册，是否允许？"
    const val PICKER_TIP = "图片选择器需要读取相册的权限，是否允许？"

    interface PermissionCallback {
        fun onConsent()
        fun onReject()
    }

    open class PermissionConsentAdapter : PermissionCallback {
        override fun onConsent() {}
        override fun onReject() {}
    }

    /**
     * No context gives false; a null or empty permission array gives true, because all holds for
     * no elements.
     */
    @JvmStatic
    fun hasPermissions(context: Context?, permissions: Array<out String>?): Boolean =
        context != null && permissions.orEmpty().all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * The tip is use + 需要 + name + ，是否允许？, so use 拍照 and name 相机权限 read 拍照需要相机权限，是否允许？.
     */
    @JvmStatic
    fun requestPermission(activity: FragmentActivity, use: String, name: String, permissions: Array<out String>, callback: PermissionCallback) =
        ask(activity, "${use}需要${name}，是否允许？", permissions, callback)

    /**
     * A null fragment throws here; null permissions become an empty array, which ask treats as
     * already granted.
     */
    @JvmStatic
    fun requestFromFragment(fragment: Fragment?, tip: String, permissions: Array<out String>?, callback: PermissionCallback) =
        ask(fragment!!.requireActivity(), tip, permissions.orEmpty(), callback)

    private fun ask(activity: FragmentActivity, tip: String, permissions: Array<out String>, callback: PermissionCallback) {
        if (hasPermissions(activity, permissions)) {
            callback.onConsent()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(tip)
            .setPositiveButton("允许") { _, _ ->
                val request = PermissionRequestFragment()
                request.permissions = permissions
                request.callback = callback
                // The fragment is added without a view under the tag permission_request; allowing
                // state loss keeps the commit from throwing if the host has already saved its
                // state.
                activity.supportFragmentManager.beginTransaction().add(request, "permission_request").commitAllowingStateLoss()
            }
            .setNegativeButton("拒绝") { _, _ -> callback.onReject() }
            .show()
    }

    /** A fragment without a view that asks the system and hands the answer to the callback. */
    class PermissionRequestFragment : Fragment() {
        var permissions: Array<out String> = emptyArray()
        var callback: PermissionCallback? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(*permissions), 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty result, as when the request is interrupted, counts as refusal; after
            // answering, the fragment removes itself.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) callback?.onConsent()
            else callback?.onReject()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
