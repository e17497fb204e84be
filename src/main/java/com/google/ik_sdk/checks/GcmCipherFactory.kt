/*
 * Returns a new AES/GCM/NoPadding Cipher on each call; instance returns this object.
 */
package com.google.ik_sdk.checks

import javax.crypto.Cipher

internal object GcmCipherFactory : () -> Cipher {
    override fun invoke(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")

    val instance: GcmCipherFactory
        get() = this
}
