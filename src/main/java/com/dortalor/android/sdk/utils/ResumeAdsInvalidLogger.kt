/*
 * Builds text naming the given activity through its toString, and only when invoked.
 */
package com.dortalor.android.sdk.utils

import android.app.Activity

internal class ResumeAdsInvalidLogger(private val activity: Activity) : Function0<String> {
    override fun invoke() = "activity show resume ads not valid:" + activity
}
