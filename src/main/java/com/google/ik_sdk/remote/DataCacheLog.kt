/*
 * Builds a log message reporting the remote data manager's cache flag.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager

object DataCacheLog : () -> String {
    override fun invoke(): String = "dataHasCache=${IKRemoteDataManager.dataHasCache}"
}
