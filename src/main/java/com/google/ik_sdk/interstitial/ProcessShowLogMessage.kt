package com.google.ik_sdk.interstitial

/**
 * Creates a log message indicating that a specific ad network is being processed for display.
 *
 * This class formats a log message with the provided tag and includes
 * the name of the ad network to signify the action being taken.
 *
 * @param tag The tag associated with the operation to be logged.
 * @param adNetwork The name of the ad network being processed.
 */
internal class ProcessShowLogMessage(
    private val tag: String, private val adNetwork: String?
) : () -> String {
    /**
     * For tag "t" and adNetwork "x", this gives "t, process show adNetwork=x".
     */
    override fun invoke() = "$tag, process show adNetwork=$adNetwork"
}
