package com.google.ik_sdk.billing

/**
 * Fixed log text, created once as a singleton.
 */
object StartRunLog3 : Function0<String> {
    override fun invoke(): String = "start run"
}
