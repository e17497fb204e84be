/*
 * Decides whether the app must be updated by comparing a minimum version code from the update
 * config with the installed version code. The config comes from the cached core value, or from
 * remote config when that value is blank. Every failure path ends in false, so callers never see
 * an exception from here.
 */
package com.google.ik_sdk.remote

import android.content.pm.PackageManager

import com.google.gson.Gson
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.dto.pub.UpdateAppDto
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

internal suspend fun checkUpdateAppCoroutine(coreController: CoreController): Boolean {
    coreController.showLogD("checkUpdateApp", StartLog)
    try {
        var configUpdate = IKDataCoreManager.updateAppConfig

        // If the remote lookup throws, the failure is dropped and configUpdate keeps the cached
        // (blank) value, so the check falls through to false.
        runCatching {
            if (IKDataCoreManager.updateAppConfig.isBlank()) {
                configUpdate = IKRemoteDataManager.remoteConfigData["update_app_config"]?.value ?: ""
            }
        }

        if (configUpdate.isNotBlank()) {
            // A JSON syntax error thrown here is caught by the outer handler, logged, and the
            // method returns false.
            val updateAppDto = Gson().fromJson(configUpdate, UpdateAppDto::class.java)
            return try {
                // Without an application context the version cannot be read, so no update is
                // demanded.
                val applicationContext = IKBaseApplication.context() ?: return false
                val versionCodeApp = IKSdkUtilsCore.getVersionApp(applicationContext)
                // The result is true only when the app's version is strictly lower: minVersionCode
                // 12 against installed 10 gives true, and 10 against 10 gives false.
                updateAppDto.minVersionCode > versionCodeApp
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
        }
    } catch (e: Exception) {
        coreController.showLogD("checkUpdateApp") {
            "error ${e.message}"
        }
    }

    // Reached when the config is blank everywhere or an exception was logged.
    return false
}
