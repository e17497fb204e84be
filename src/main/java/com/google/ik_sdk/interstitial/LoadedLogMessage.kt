package com.google.ik_sdk.interstitial

/**
 * Creates a log message indicating that some operation has loaded.
 *
 * This class formats a log message with the provided tag and includes
 * the word "loaded" to signify the successful completion of an operation.
 *
 * @param tag The tag associated with the operation to be logged.
 */
internal class LoadedLogMessage(private val tag: String) : () -> String {
    /**
     * The text is rebuilt on each invoke; for tag "load" it gives "load, loaded".
     */
    override fun invoke() = "$tag, loaded"
}
