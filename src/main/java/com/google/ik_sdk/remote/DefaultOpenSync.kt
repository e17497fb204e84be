/*
 * Syncs the stored default-open settings with a JSON list. A marker value clears them; otherwise
 * the list is parsed, logged and, if non-empty, written to the repository along with the time of
 * the sync.
 */
package com.google.ik_sdk.remote

import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkSettingDto
import com.dortalor.android.sdk.data.local.IKSdkDataStore

object DefaultOpenSync {
    suspend fun run() {
        val list = ""
        // The trimmed text "empty" means every stored default-open row is deleted and parsing is
        // skipped.
        if (list.trim() == "empty") {
            IKRemoteDataManager.showLogSdk("getDefaultXmlCustom", DeleteDefaultOpenLog)
            IKDataRepository.getInstance()?.deleteAllDefaultOpen()
            return
        }
        // A null result, a value of the wrong type or any thrown parse error all become an empty
        // list.
        val parsed: ArrayList<IKSdkSettingDto> = try {
            SDKDataHolder.getObjectSdk(
                list.trim(),
                object : TypeToken<ArrayList<IKSdkSettingDto>>() {}.type
            ) as? ArrayList<IKSdkSettingDto>
                ?: ArrayList()
        } catch (_: Throwable) {
            ArrayList()
        }

        IKRemoteDataManager.showLogSdk("getDefaultXmlCustom", OpenDefaultDtoLog(Ref.ObjectRef<Collection<*>>().apply { element = parsed }))
        // An empty result leaves the existing rows and the stored sync time untouched.
        if (parsed.isEmpty()) return

        IKDataRepository.getInstance()?.insertAllDefaultOpen(parsed)
        IKSdkDataStore.putLong("time_call_open_default", System.currentTimeMillis())
    }
}
