package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Creates a log message indicating that an ad load has failed for a specific ad network.
 *
 * This class formats a log message with the provided tag, includes the ad network name,
 * and appends the error information.
 *
 * @param tag The tag associated with the operation to be logged.
 * @param dto The ad adapter details containing information about the ad network.
 * @param error The error that occurred while attempting to load the ad.
 */
internal class ProcessAdLoadFailLogMessage(
    private val tag: String,
    private val dto: IKAdapterDto,
    private val error: IKAdError
) : () -> String {
    /**
     * Network and error are read when invoked; tag "t" gives "t, process <adNetwork> onAdLoadFail
     * <error>", with the error in its string form.
     */
    override fun invoke() = "$tag, process ${dto.adNetwork} onAdLoadFail $error"
}
