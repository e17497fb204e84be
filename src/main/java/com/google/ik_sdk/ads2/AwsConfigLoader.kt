/*
 * Reads the stored mediation config JSON, parses it into a list of IKMAXConfig and stores that
 * list in IKApplovinHelper.awsConfig.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.mediation.applovin.DteConfigListType
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper

internal class AwsConfigLoader {

    /**
     * Any exception from reading or parsing becomes a failed Result, and awsConfig is then left
     * unchanged.
     */
    suspend fun load(): Result<Unit> = kotlin.runCatching {
        val json = IKSdkDataStore.getString("aws_mediation_config", "")
        IKApplovinHelper.awsConfig = SDKDataHolder.getObjectSdk<List<IKMAXConfig>>(
            json = json,
            type = DteConfigListType().type,
        )
    }
}
