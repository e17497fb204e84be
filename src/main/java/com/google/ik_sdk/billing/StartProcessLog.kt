package com.google.ik_sdk.billing

/**
 * Constant log text, returned unchanged on every invoke.
 */
object StartProcessLog : Function0<String> {
    override fun invoke(): String = "start process"
}
