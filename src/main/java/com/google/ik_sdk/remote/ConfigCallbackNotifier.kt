/*
 * Passes the current remote config data to the registered config callback's onSuccess, and returns
 * null without calling anything when no callback is set.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager

class ConfigCallbackNotifier {
    suspend fun notifyConfigCallback(): Unit? {
        val manager = IKRemoteDataManager
        return manager.configCallback?.onSuccess(manager.remoteConfigData)
    }
}
