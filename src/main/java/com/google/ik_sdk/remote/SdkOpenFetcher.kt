/*
 * Returns the stored open-ad config from the core's repository, or null when that repository is
 * null.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

internal class SdkOpenFetcher(private val core: CoreController) {
    suspend operator fun invoke(): IKSdkOpenDto? {
        return core.mRepository?.getSDKOpen()
    }
}
