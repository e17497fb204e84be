/*
 * Lazy log message joining a label and a Bundle's toString.
 */
package com.google.ik_sdk.tracking

import android.os.Bundle

internal class NameBundleMessageC(private val label: String, private val bundle: Bundle) : () -> String {
    override fun invoke(): String = "$label: $bundle"
}
