package com.dortalor.android.sdk.ads.core

import javax.crypto.Cipher

object CipherUtil {
    // Returns an empty array instead of throwing when the cipher fails.
    @JvmStatic
    fun doFinal(cipher: Cipher, input: ByteArray?): ByteArray? {
        return try {
            cipher.doFinal(input)
        } catch (e: Throwable) {
            // A failure looks the same as a cipher that produced no output.
            ByteArray(0)
        }
    }
}
