/*
 * Loads prod_data_open from a supplied JSON object instead of the live remote config. It parses
 * the value into an IKSdkProdOpenDto, logs whether parsing produced an object, and stores it when
 * its data is non-empty.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.utils.IKSdkExt
import org.json.JSONObject

internal suspend fun ProdOpenJsonUpdate(dataJson: JSONObject?): Result<Unit> = runCatching {
    // getString throws when the key is missing; runCatching turns that into a failed Result, so
    // nothing is logged or stored.
    val dataString = dataJson?.getString("prod_data_open")
    val dto = SDKDataHolder.getObject(
        dataString, IKSdkProdOpenDto::class.java
    )
    IKRemoteDataManager.showLogSdk("getDefaultXml") {
        "ikSdkProdOpenDto=${IKSdkExt.log(dto != null)}"
    }
    if (!dto?.data.isNullOrEmpty() && dto != null) {
        IKDataRepository.getInstance()?.insertConfigOpen(dto)
    }
}
