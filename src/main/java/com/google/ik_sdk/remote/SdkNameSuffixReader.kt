/*
 * Reads the m_name_sfx string from the SDK data store, with a default when it is unset.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal class SdkNameSuffixReader{

    suspend operator fun invoke(): String {
        return IKSdkDataStore.getString("m_name_sfx", "")
    }
}
