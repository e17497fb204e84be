package com.google.ik_sdk.ad

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc

fun activityContextCoroutine(context: Context): Context {
    // Prefer the last tracked activity that is still present, else the given context.
    val map = IkmSdkCoreFunc.AppF.listActivity.filterValues { it != null }
    val activity = map.values.lastOrNull()
    return activity ?: context
}
