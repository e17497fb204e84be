package com.dortalor.android.sdk.utils

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController

// True when the activity's class is not among those allowed to show resume ads.
internal fun isActivityDisabledCoroutine(activity: Activity): Boolean {
    // Exact class match, so subclasses of an enabled class count as disabled.
    return IKSdkController.activitiesEnableShowResumeAd.none { it == activity::class.java }
}
