package com.google.ik_sdk.interstitial

/**
 * Creates a log message indicating that an operation has failed to load.
 *
 * This class formats a log message with the provided tag and includes
 * the word "load fail" to signify that an error occurred during the operation.
 *
 * @param tag The tag associated with the operation to be logged.
 */
internal class LoadFailLogMessage(private val tag: String) : () -> String {
    /**
     * For tag "load" it gives "load, load fail"; the tag is not checked for emptiness.
     */
    override fun invoke() = "$tag, load fail"
}
