/*
 * Reads the stored SDK inter config through the controller's repository, and returns null when the
 * controller has no repository.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto

class InterFetchSuspend(private val controller: CoreController) {
    suspend fun fetch(): IKSdkInterDto? {
        return controller.mRepository?.getSDKInter()
    }
}
