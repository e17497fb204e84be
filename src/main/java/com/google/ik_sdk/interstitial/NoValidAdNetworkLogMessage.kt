package com.google.ik_sdk.interstitial

/**
 * Creates a log message indicating that no valid ad network is available for processing.
 *
 * This class formats a log message with the provided tag and includes
 * a message stating "no adNetwork valid!" to signify that no suitable ad network was found.
 *
 * @param tag The tag associated with the operation to be logged.
 */
internal class NoValidAdNetworkLogMessage(private val tag: String) : () -> String {
    /**
     * Shares the "process show" wording with ProcessShowLogMessage, so both lines group together
     * for the same tag.
     */
    override fun invoke() = "$tag, process show no adNetwork valid!"
}
