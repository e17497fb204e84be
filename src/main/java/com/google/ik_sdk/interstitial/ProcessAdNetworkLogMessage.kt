package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Creates a log message indicating that the process of a specific ad network has started.
 *
 * This class formats a log message with the provided tag and includes
 * the name of the ad network to signify the beginning of the processing.
 *
 * @param tag The tag associated with the operation to be logged.
 * @param dto The ad adapter details containing information about the ad network.
 */
internal class ProcessAdNetworkLogMessage(
    private val tag: String, private val dto: IKAdapterDto
) : () -> String {
    /**
     * adNetwork is read when the message is invoked, not when it is built; tag "t" gives "t,
     * process <adNetwork>".
     */
    override fun invoke() = "$tag, process ${dto.adNetwork}"
}
