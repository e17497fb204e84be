/*
 * Saves the given activity's name under the m_name_sfx key in the SDK data store, with no error
 * handling of its own.
 */
package com.google.ik_sdk.remote

import android.content.pm.ActivityInfo
import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal class SaveActivityNameTask(
    private val activityInfo: ActivityInfo,
) {
    suspend fun run() {
        val activityName = activityInfo.name
        IKSdkDataStore.putString("m_name_sfx", activityName)
    }
}
