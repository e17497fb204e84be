/*
 * Fetches the first-ad config from the controller's repository, or null when mRepository is unset.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

suspend fun GetFirstAd(controller: CoreController): IKSdkFirstAdDto? {
    val repository = controller.mRepository ?: return null
    return repository.getSDKFirstAd()
}
