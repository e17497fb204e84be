/*
 * Suspending wrapper around getDefaultXmlCustomCache; unlike the save jobs, it lets exceptions
 * propagate.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager

internal class FetchCustomCacheJob {
    suspend operator fun invoke() {
        IKRemoteDataManager.getDefaultXmlCustomCache()
    }
}
