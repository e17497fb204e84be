/*
 * Reads every default local data entry from the controller's repository, or returns null when no
 * repository is set.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto

internal suspend fun CoreController.loadLocalData(): List<IKSdkDataOpLocalDto>? {
    val list = mRepository?.getAllDataLocalDefault()
    return list
}
