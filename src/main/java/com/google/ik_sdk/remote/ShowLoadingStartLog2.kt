package com.google.ik_sdk.remote

/**
 * Stateless supplier for lambda-style log calls.
 */
internal object ShowLoadingStartLog2 : () -> String {
    override fun invoke(): String {
        return "showLoading start"
    }
}
