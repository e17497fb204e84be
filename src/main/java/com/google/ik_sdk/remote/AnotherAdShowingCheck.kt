/*
 * Decides whether another ad is probably on screen. It takes the last activity left after
 * filtering the SDK's activity map and returns false if there is none. Otherwise it returns true
 * if the interstitial, app-open or rewarded controller reports a showing ad. Failing that, it
 * checks the activity class name against the stored list of ad activity names.
 */
package com.google.ik_sdk.remote

import android.app.Activity
import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.format.rewarded.IKRewardedController
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc

internal class AnotherAdShowingCheck(
    private val controller: CoreController
) {

    suspend operator fun invoke(): Boolean {
        val topActivity: Activity? = try {
            IkmSdkCoreFunc.AppF.filterActivityElements<Any, Activity> { it.value != null }
                ?.values
                ?.lastOrNull()
        } catch (_: Throwable) {
            null
        }
        controller.showLogD("isAnOtherAdsShowing") { "activity=$topActivity" }
        // With no activity found there is nothing an ad could cover, so the check stops here.
        topActivity ?: return false
        val isAdsShowing =
            IKInterController.isAdShowing() || IKAppOpenController.isAdShowing() || IKRewardedController.isAdShowing()
        controller.showLogD("isAnOtherAdsShowing") { "show_ad=$isAdsShowing" }
        if (isAdsShowing) return true

        var containAd = false
        val iterator = IkmSdkCoreFunc.SdkF.mContainAdActivity.iterator()
        while (iterator.hasNext()) {
            // stop searching once the list can no longer be read
            val name = runCatching { iterator.next() as String? }.getOrNull() ?: break
            // Case-insensitive substring match: a class named com.x.AdActivity matches an entry
            // "adactivity".
            if (topActivity.javaClass.name.contains(name, true)) {
                containAd = true
                break
            }
        }
        controller.showLogD("isAnOtherAdsShowing") { "activity_name=${containAd}" }
        return containAd
    }

}
