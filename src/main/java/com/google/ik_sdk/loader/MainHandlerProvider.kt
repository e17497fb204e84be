/*
 * Each call builds a new Handler that is bound to the main thread's Looper.
 */
package com.google.ik_sdk.loader

import android.os.Handler
import android.os.Looper

/** Type cho Handler(Looper.getMainLooper()) */
internal class MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
