package com.google.ik_sdk.remote

/**
 * Fixed text for any place that expects a () -> String log lambda.
 */
internal object SdkStartLog : () -> String {
    override fun invoke(): String = "start"
}
