/*
 * Supplies the UTF-8 Charset on each call; instance returns this object.
 */
package com.google.ik_sdk.checks

import java.nio.charset.Charset

internal object Utf8CharsetSupplier : () -> Charset {
    override fun invoke(): Charset = Charset.forName("UTF-8")

    val instance: Utf8CharsetSupplier
        get() = this
}
