/*
 * Builds a new AES KeyGenerator on each invoke, using the provider that SecurityUtil exposes.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.utils.SecurityUtil
import javax.crypto.KeyGenerator

internal class AesKeyGeneratorFactory(
    private val securityUtil: SecurityUtil,
) : () -> KeyGenerator {
    override fun invoke(): KeyGenerator =
        KeyGenerator.getInstance("AES", securityUtil.provider)
}
