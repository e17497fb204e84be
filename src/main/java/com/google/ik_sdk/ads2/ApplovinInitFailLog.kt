/*
 * Builds a log message for an Applovin init failure, including the throwable's message.
 */
package com.google.ik_sdk.ads2

internal class ApplovinInitFailLog(private val throwable: Throwable) : () -> String {
    override fun invoke(): String = "Applovin init fail:${throwable.message}"
}
