/*
 * Joins the format name and the wrapped message with a colon, building the message on each invoke.
 */
package com.google.ik_sdk.loader

class LabeledLazyMessage(
    private val formatName: String,
    private val message: () -> String,
) : () -> String {

    override fun invoke(): String {
        return "$formatName:${message()}"
    }
}
