/*
 * Runs a six-second countdown on a DortaLorAdActivity that shows the remaining seconds once a
 * second, then enables closing and swaps the timer text for the close button.
 */
package com.dortalor.sdk.ads

import android.os.CountDownTimer
import android.view.View
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

internal class InterAdCountdownTimer(
    private val activity: DortaLorAdActivity,
) : CountDownTimer(6000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4500 ms left shows as 4.
        activity.binding.interIKAdTimeAdText.text = (millisUntilFinished / 1000).toString()
    }

    override fun onFinish() {
        activity.closeDisabled = false
        activity.binding.interIKAdTimeAdText.visibility = View.GONE
        activity.binding.interIKAdClose.visibility = View.VISIBLE
    }

}
