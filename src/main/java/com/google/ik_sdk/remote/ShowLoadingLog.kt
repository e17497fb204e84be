/*
 * Fixed log message usable wherever a () -> String supplier is expected.
 */
package com.google.ik_sdk.remote

internal object ShowLoadingLog : () -> String {
    override fun invoke(): String = "showLoading loading show"
}
