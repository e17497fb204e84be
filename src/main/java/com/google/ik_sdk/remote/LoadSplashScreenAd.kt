/*
 * Makes sure the first-ad config is loaded, then asks the controller for the first ad type.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class LoadSplashScreenAd(
    private val controller: CoreController,
    private val splashRef: Ref.ObjectRef<IKSdkFirstAdDto?>
) {
    suspend operator fun invoke() {
        // Only when no config is held yet does it wait one second, fetch the config into the
        // shared ref and copy its disableDataLocal flag to the controller.
        if (splashRef.element == null) {
            delay(1000L)
            splashRef.element = controller.mRepository?.getSDKFirstAd()
            // A null config or a null flag gives false.
            controller.disableDataLocal = splashRef.element?.disableDataLocal == true
            controller.showLogD("loadSplashScreenAdCore", StartDelayLog)
        }
        controller.getFirstAdType()
    }
}
