/*
 * Adapts a SDKLifecycleCallback to the AndroidX lifecycle. Each DefaultLifecycleObserver event
 * first runs the empty default implementation, then passes the same owner to the matching callback
 * method. The owner arrives here as non-null, so through this class the callback's nullable
 * parameter is never null.
 */
package com.dortalor.android.sdk.listener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SDKLifecycleObserver(private val callback: SDKLifecycleCallback) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        callback.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        callback.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        callback.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        callback.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        callback.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        callback.onStop(owner)
    }
}
