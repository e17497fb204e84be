/*
 * A lazily built log text for a failed network load that has no data to load from.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LoadAdForNetworkShowFailMessage : Function0<Any> {
    override fun invoke(): Any {
        return "loadAdForNetwork_ onAdShowFail_ " + IKSdkErrorCode.NO_DATA_TO_LOAD_AD
    }
}
