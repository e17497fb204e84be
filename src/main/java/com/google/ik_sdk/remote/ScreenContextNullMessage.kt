package com.google.ik_sdk.remote

/**
 * Message supplier for a screen whose context is null; the text is built only on invoke.
 */
class ScreenContextNullMessage(private val screen: String) : () -> String {
    override fun invoke() = "screen=$screen error context null"
}
