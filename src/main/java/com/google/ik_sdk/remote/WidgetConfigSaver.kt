/*
 * Reads the prod_data_widget value from Firebase Remote Config, parses it into a widget config DTO
 * and stores it in the repository. Exceptions are captured in the returned Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto

class WidgetConfigSaver {
    suspend fun save(): Result<Unit> {
        return runCatching {
            val widgetDto = SDKDataHolder.getObject(
                IKRemoteDataManager.mRemoteConfig?.getString("prod_data_widget"),
                IKSdkProdWidgetDto::class.java
            )
            // A null DTO or an empty data list skips the insert.
            if (!widgetDto?.data.isNullOrEmpty()) {
                if (widgetDto != null)
                    IKDataRepository.Companion.instance?.insertConfigWidget(widgetDto)
            }
        }
    }
}
