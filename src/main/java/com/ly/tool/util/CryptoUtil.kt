/*
 * Encrypts and decrypts strings with AES-GCM under a key string from generateKey; encrypt draws a
 * fresh random 12-byte IV on each call and puts it in front of the output, and decrypt splits it
 * off again, so the two sides share only the key string.
 */
package com.ly.tool.util

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-GCM with a Base64 key; a cipher text is Base64 of the 12-byte IV followed by the sealed data.
 */
object CryptoUtil {
    @JvmStatic
    fun generateKey(): String {
        val generator = KeyGenerator.getInstance("AES")
        // A 256-bit key is 32 bytes, which NO_WRAP Base64 turns into a 44-character string.
        generator.init(256)
        return Base64.encodeToString(generator.generateKey().encoded, Base64.NO_WRAP)
    }

    @JvmStatic
    fun encrypt(plain: String, key: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"), GCMParameterSpec(128, iv))
        // The output is the IV, then the cipher text of the UTF-8 bytes, then the 16-byte tag:
        // "hi" gives 12 + 2 + 16 = 30 bytes, which is 40 Base64 characters.
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(encrypted: String, key: String): String {
        val data = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"), GCMParameterSpec(128, data, 0, 12))
        // With a wrong key or altered data the tag check fails and doFinal throws instead of
        // returning text.
        return String(cipher.doFinal(data, 12, data.size - 12))
    }
}
