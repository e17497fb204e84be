package com.dortalor.android.sdk.core

import android.app.Activity

/**
 * Behind IdFx. What it does is hidden in the SDK (encrypted), and it is not decoded here: a value
 * reads as nothing, a check answers no, and the callback runs at once.
 */
internal object IdFxImp {
    fun pxx(vl: String): String = ""

    fun pxxCxx(vl: String): Boolean = false

    fun txCDmFxIm(activity: Activity?, callback: () -> Unit) = callback()
}
