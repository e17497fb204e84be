/*
 * Wraps an IKBannerController so its suspending loadAndShowForNetwork call can be run with all six
 * arguments passed as null.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.format.banner.IKBannerController

class BannerNetworkLoadContinuation(
    private val controller: IKBannerController
) {
    suspend fun invokeSuspend(): Any? = controller.loadAndShowForNetwork(null, null, null, null, null, null)
}
