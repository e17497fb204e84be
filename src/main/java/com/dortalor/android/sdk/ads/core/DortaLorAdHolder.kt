package com.dortalor.android.sdk.ads.core

import android.util.Base64
import com.google.gson.Gson
import com.google.ik_sdk.checks.GcmCipherFactory
import com.google.ik_sdk.checks.Utf8CharsetSupplier
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Wraps the network's bid traffic. The network's own key is hidden (native library ikanativelib)
 * and is not in this tree: a bid is sealed with a key made in this process and held nowhere else,
 * so no one opens it. An answer is read when it comes as JSON; a sealed answer reads as nothing.
 */
object DortaLorAdHolder {
    private val gson = Gson()

    private val key: SecretKey by lazy { KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() }

    /**
     * Returns the sealed body in Base64 (IV first), or null when sealing fails.
     */
    fun <T> encryptObject(value: T, type: Class<T>): String? = runCatching {
        val cipher = GcmCipherFactory.instance()
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val sealed = CipherUtil.doFinal(cipher, gson.toJson(value, type).toByteArray(Utf8CharsetSupplier.instance()))
        if (sealed == null || sealed.isEmpty()) null else Base64.encodeToString(cipher.iv + sealed, Base64.NO_WRAP)
    }.getOrNull()

    fun <T> getObject(data: String, type: Class<T>): T? = runCatching { gson.fromJson(data, type) }.getOrNull()
}
