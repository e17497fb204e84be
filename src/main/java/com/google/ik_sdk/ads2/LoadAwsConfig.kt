/*
 * Parses the JSON stored under aws_mediation_config into IKApplovinHelper.awsConfig as a list of
 * IKMAXConfig.
 */
package com.google.ik_sdk.ads2

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper

suspend fun loadAwsConfig() {
    // If reading or parsing throws, the exception is swallowed and the assignment is skipped, so
    // awsConfig keeps its previous value.
    runCatching {
        val rawJson = IKSdkDataStore.getString("aws_mediation_config", "")
        IKApplovinHelper.awsConfig = SDKDataHolder.getObjectSdk<List<IKMAXConfig>>(
            rawJson,
            object : TypeToken<List<IKMAXConfig>>() {}.type
        )
    }
}
