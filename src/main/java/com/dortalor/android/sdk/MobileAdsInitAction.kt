package com.dortalor.android.sdk

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.ik_sdk.ads.CmpInitRequestLog
import com.dortalor.android.sdk.data.local.IKSdkDataStore

// Initializes the Mobile Ads SDK only on the first call; later calls just log.
suspend fun initializeMobileAdsSdk() {
    val isInitedCmp = IKSdkDataStore.getBoolean("key_cmp_status", false)
    if (isInitedCmp) {
        IKSdkController.showLogSdk(
            "initializeMobileAdsSdk",
            CmpInitRequestLog
        )
    } else {
        // Set before the context check, so a null context still counts as done and later calls
        // only log.
        IKSdkDataStore.putBoolean("key_cmp_status", true)
        val context: Context =
            IKBaseApplication.context() ?: return
        MobileAds.initialize(context)
    }
}
