/*
 * Opens the KeyStore that SecurityUtil's provider names and loads it with no input stream, which
 * must happen before any entry can be read.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.utils.SecurityUtil
import java.security.KeyStore

internal class KeyStoreLoader(
    private val securityUtil: SecurityUtil,
) : () -> KeyStore {
    override fun invoke(): KeyStore {
        val keyStore = KeyStore.getInstance(securityUtil.provider)
        keyStore.load(null)
        return keyStore
    }
}
