package com.dortalor.sdk.ads

import androidx.activity.OnBackPressedCallback
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

/**
 * Back before API 33: leaves the ad once its close is enabled.
 */
internal class BackPressHandler(private val activity: DortaLorAdActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (!activity.closeDisabled) {
            activity.adData?.callback?.onAdDismissed()
            activity.finish()
        }
    }
}
