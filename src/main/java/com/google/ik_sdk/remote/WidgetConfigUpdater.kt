/*
 * Handles a remote config update by re-reading the widget config. It stores the config only when
 * that key is among the updated keys and the parsed data is non-empty. Any exception is swallowed
 * by runCatching.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto

internal class WidgetConfigUpdater(private val update: ConfigUpdate) {
    suspend operator fun invoke() {
        runCatching {
            // Updates that do not touch this key leave the stored widget config as it is.
            if (update.updatedKeys.contains("prod_data_widget")) {
                SDKDataHolder.getObject(
                    IKRemoteDataManager.mRemoteConfig?.getString(
                        "prod_data_widget"
                    ), IKSdkProdWidgetDto::class.java
                ).apply {
                    if (this?.data.isNullOrEmpty().not()) {
                        // The non-null assertion holds because the check above is false for a null
                        // object.
                        IKDataRepository.getInstance()?.insertConfigWidget(this!!)
                    }
                }
            }
        }
    }
}
