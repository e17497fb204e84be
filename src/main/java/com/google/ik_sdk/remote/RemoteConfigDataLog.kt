/*
 * One shared message supplier that reads IKRemoteDataManager's remote config data each time it is
 * invoked, giving remoteConfigData= plus what log() gives for whether that data is non-empty.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.utils.IKSdkExt

object RemoteConfigDataLog : () -> String {

    private fun buildMessage(): String = buildString {
        append("remoteConfigData").append("=")
            .append(with(IKSdkExt) { IKRemoteDataManager.remoteConfigData.isNotEmpty().log() })
    }

    override fun invoke(): String = buildMessage()
}
