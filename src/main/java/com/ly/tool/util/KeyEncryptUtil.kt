/*
 * RSA-encrypts a string with the embedded public key and PKCS#1 v1.5 padding, and returns Base64
 * text that only the holder of the private key can open.
 */
package com.ly.tool.util

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Wraps a key with the backend's RSA public key, so only the backend can read it.
 */
object KeyEncryptUtil {
    private const val PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAs9fH71y26IdWbf0z2RMkRjnaUA/VQoZ7TU82HUst8oa0PGmro7yrVmc7ohQ10+rB/76XKCuOe/6hiuTgpzzkNgp5sz0hBEQfV2EteHSIK89XfFui5IJ2xsCBR8lF6vo9WhcoeAd7Rxr+6ZhirgYBvcotoSSU6X2jwLxHpqbA5L8Bpj6nRmobVcinB89cH31ZZylBF7D3JNmUp0PfEx6txutuAqdtTDJVi7lwl97sdIyxMGlhNm+xhcP99mBNSJpy7nfsNpoFuOE0mYOKY4XpWotWp3Bg+LhaLByhxo+0NTHhCZQllfh/gwRDZpAX9oGlH/71bHnFCwd0X29NjUsfTQIDAQAB"

    @JvmStatic
    fun encrypt(data: String): String {
        // The key text is Base64 of an X.509 SubjectPublicKeyInfo, and it is parsed again on each
        // call.
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // The string's UTF-8 bytes are encrypted, so a 44-character key from
        // CryptoUtil.generateKey goes in as 44 bytes, not 32; random padding makes each output
        // different.
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }
}
