/*
 * Wraps an IKBannerCollapseController so its suspending getAdDto call can be run and its result
 * returned as Any.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.format.banner.IKBannerCollapseController

class BannerCollapseAdDtoContinuation(
    private val controller: IKBannerCollapseController
) {
    suspend fun invokeSuspend(): Any? = controller.getAdDto()
}
