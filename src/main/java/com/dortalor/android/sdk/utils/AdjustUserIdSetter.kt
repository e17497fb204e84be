/*
 * Fetches the Adjust ID asynchronously and, on the first non-blank value, sets it as the user ID
 * for Firebase Analytics, IronSource and core tracking, then stores it under "user_id". invoke
 * only starts the fetch. The static applyAdjustUserId does the work and can also be called
 * directly with an ID.
 */
package com.dortalor.android.sdk.utils

import android.content.Context
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore
import com.dortalor.android.sdk.tracking.CoreTracking
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdjustUserIdSetter(private val scope: CoroutineScope, private val context: Context) {

    companion object {
        @JvmStatic
        fun applyAdjustUserId(scope: CoroutineScope, context: Context, adId: String?) {
            runCatching {
                IkmSdkCoreFunc.showLogSdk("AdjustConfig", AdjustIdCallbackLog.instance)
                if (adId.isNullOrBlank()) return
                IkmSdkCoreFunc.showLogSdk("AdjustConfig", AdjustIdPresentLog.instance)
                // The atomic flag lets only the first caller with a usable ID through, so later
                // callbacks leave the user ID unchanged.
                if (IkmSdkCoreFunc.AppF.isUserIdLoaded.compareAndSet(false, true)) {
                    FirebaseAnalytics.getInstance(context).setUserId(adId)
                    IronSource.setUserId(adId)
                    CoreTracking.logUserId(adId)

                    // Storing runs in the scope without blocking, and a storage failure is
                    // swallowed.
                    scope.launch {
                        runCatching { IKSdkDataStoreCore.putString("user_id", adId) }
                    }
                    IkmSdkCoreFunc.showLogSdk("AdjustConfig", AdjustIdLog(adId))
                }
            }
        }
    }

    operator fun invoke() {
        runCatching {
            Adjust.getAdid { adId -> applyAdjustUserId(scope, context, adId) }
        }
    }

}
