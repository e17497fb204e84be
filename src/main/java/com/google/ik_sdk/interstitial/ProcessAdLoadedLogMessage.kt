package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Creates a log message indicating that an ad has been successfully loaded.
 *
 * This class formats a log message with the provided tag and includes
 * the name of the ad network along with a confirmation message.
 *
 * @param tag The tag associated with the operation to be logged.
 * @param dto The ad adapter details containing information about the ad network.
 */
internal class ProcessAdLoadedLogMessage(
    private val tag: String,
    private val dto: IKAdapterDto
) : () -> String {
    /**
     * adNetwork is read when invoked; tag "t" gives "t, process <adNetwork> onAdLoaded", pairing
     * with the load-fail message.
     */
    override fun invoke() = "$tag, process ${dto.adNetwork} onAdLoaded"
}
