/*
 * Supplies a log message with the current onFetchConfig value, which is read each time the lambda
 * is invoked.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager

object FetchConfigLogLambda : () -> String {
    override fun invoke(): String = logMessage()

    fun logMessage(): String {
        return "onComplete onFetchConfig=${IKRemoteDataManager.onFetchConfig}"
    }
}
