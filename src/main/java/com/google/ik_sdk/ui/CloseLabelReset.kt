/*
 * Waits for the shared timeout, then replaces the countdown text with a close label and turns off
 * click blocking on the ad activity.
 */
package com.google.ik_sdk.ui

import android.widget.TextView

import com.dortalor.android.sdk.activity.IkmInterAdActivity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

class CloseLabelReset(
    private val timeoutRef: Ref.LongRef,
    private val countDownText: TextView?,
    private val activity: IkmInterAdActivity
) {
    suspend fun execute() {
        delay(timeoutRef.element)
        countDownText?.text = " (X) "
        activity.isBlockClick = false
    }
}
