/*
 * Static facade whose methods pass their arguments unchanged to IdFxImp; @JvmStatic lets Java
 * callers call them without going through the object instance.
 */
package com.dortalor.android.sdk.core

import android.app.Activity

object IdFx {

    @JvmStatic
    fun pxx(vl: String) = IdFxImp.pxx(vl)

    @JvmStatic
    fun pxxCxx(vl: String): Boolean {
        return IdFxImp.pxxCxx(vl)
    }

    @JvmStatic
    fun pxxCxxIm(activity: Activity?, callback: () -> Unit) =
        IdFxImp.txCDmFxIm(activity, callback)
}
