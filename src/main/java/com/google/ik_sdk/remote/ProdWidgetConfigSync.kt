/*
 * Reads prod_data_widget from the given JSON, logs it, and stores it as the widget config only
 * when its data list is non-empty. Errors, such as a missing key, are returned inside the Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import org.json.JSONObject

internal suspend fun insertConfigWidgetHome(data: JSONObject?): Result<Unit> {
    return runCatching {
        val dataW = SDKDataHolder.getObject(
            data?.getString("prod_data_widget"),
            IKSdkProdWidgetDto::class.java
        )

        IKRemoteDataManager.showLogSdk("getDefaultXml") { "prod_data_widget =${dataW}" }

        if (dataW != null && !dataW.data.isNullOrEmpty()) {
            IKDataRepository.getInstance()?.insertConfigWidget(dataW)
        }
    }
}
