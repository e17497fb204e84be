package com.google.ik_sdk.interstitial

/**
 * Creates a log message indicating that a specific operation has started.
 *
 * This class formats a log message with the provided tag and includes
 * the word "start run" to signify the initiation of an operation.
 *
 * @param tag The tag associated with the operation to be logged.
 */
internal class StartRunLogMessage(private val tag: String) : () -> String {
    /**
     * For tag "load" it gives "load, start run", kept distinct from StartLogMessage's "start".
     */
    override fun invoke() = "$tag, start run"
}
