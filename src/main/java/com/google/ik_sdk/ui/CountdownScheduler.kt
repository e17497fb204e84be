/*
 * Starts three things on one timeout held by reference: the close-label reset, the visible
 * countdown timer and the ad load. It then suspends until the reset finishes and clicks are
 * allowed again.
 */
package com.google.ik_sdk.ui

import android.widget.TextView

import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.activity.IkmInterAdActivityOnCreateTimer
import com.dortalor.android.sdk.data.db.IKDataRepository

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CountdownScheduler(
    private val countDownText: TextView?,
    private val activity: IkmInterAdActivity
) {
    suspend fun CoroutineScope.execute() {
        val timeoutClose = Ref.LongRef().apply {
            // A missing config or timeout falls back to 11000 ms, and any lower value is raised to
            // that floor. For example, 11000 gives an initial label of 11000 / 1000 - 1 = 10.
            element = IKDataRepository.instance?.getConfigNCL("ik_native_ct_it")?.timeOutClose ?: 11000L
            if (element < 11000L) element = 11000L
        }
        val closeLabelJob = launch {
            CloseLabelReset(timeoutClose, countDownText, activity).execute()
        }
        countDownText?.text = "${(timeoutClose.element / 1000) - 1}"
        activity.countDownTimer = IkmInterAdActivityOnCreateTimer(timeoutClose, countDownText, activity)
        activity.countDownTimer?.start()
        activity.loadAd()
        // Joining keeps execute suspended until the reset job has cleared the click block.
        closeLabelJob.join()
    }
}
