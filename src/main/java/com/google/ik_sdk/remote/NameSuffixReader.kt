/*
 * Reads the stored m_name_sfx value from the SDK data store, defaulting to empty.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal class NameSuffixReader {

    suspend operator fun invoke(): String {
        return IKSdkDataStore.getString("m_name_sfx", "")
    }
}
