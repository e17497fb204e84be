package com.dortalor.android.sdk

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.ik_sdk.ads.CmpInitRequestLog
import com.dortalor.android.sdk.data.local.IKSdkDataStore

// Initializes the Mobile Ads SDK on the first call that finds the application context; later
// calls just log.
suspend fun initializeMobileAdsSdk() {
    val isInitedCmp = IKSdkDataStore.getBoolean("key_cmp_status", false)
    if (isInitedCmp) {
        IKSdkController.showLogSdk(
            "initializeMobileAdsSdk",
            CmpInitRequestLog
        )
    } else {
        val context: Context =
            IKBaseApplication.context() ?: return
        IKSdkDataStore.putBoolean("key_cmp_status", true)
        MobileAds.initialize(context)
    }
}
