package com.google.ik_sdk.remote

/**
 * Message supplier for a screen starting to show; the text is built only on invoke.
 */
class ScreenShowStartMessage(private val screen: String) : () -> String {
    override fun invoke() = "screen=$screen start show"
}
