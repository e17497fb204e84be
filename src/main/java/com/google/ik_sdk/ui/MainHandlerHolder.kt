/*
 * Holds a Handler bound to the main looper, created only when the lazy value is first read.
 */
package com.google.ik_sdk.ui

import android.os.Handler
import android.os.Looper

object MainHandlerHolder {
    val instance = lazy { Handler(Looper.getMainLooper()) }
}
