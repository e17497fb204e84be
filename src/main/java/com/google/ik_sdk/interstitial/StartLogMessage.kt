package com.google.ik_sdk.interstitial

/**
 * Creates a log message indicating the start of the operation.
 *
 * This class formats a log message with the provided tag and includes
 * the word "start" to signify the beginning of an operation.
 *
 * @param tag The tag associated with the operation to be logged.
 */
internal class StartLogMessage(private val tag: String) : () -> String {
    /**
     * The text is rebuilt on each invoke; for tag "load" it gives "load, start".
     */
    override fun invoke() = "$tag, start"
}
