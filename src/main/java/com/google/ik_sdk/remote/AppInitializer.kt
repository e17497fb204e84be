package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKSdkCoreApplication
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc

/**
 * Delegates directly to initApp2 with the same application.
 */
internal suspend fun internalInitBridge(app: IKSdkCoreApplication) {
    IkmSdkCoreFunc.AppF.initApp2(app)
}
