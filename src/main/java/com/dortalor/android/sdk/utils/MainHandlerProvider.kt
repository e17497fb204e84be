/*
 * Each call creates a new Handler bound to the main thread's Looper.
 */
package com.dortalor.android.sdk.utils

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
