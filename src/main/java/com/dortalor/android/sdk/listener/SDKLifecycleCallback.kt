/*
 * Declares six lifecycle events for implementers to receive, each given a LifecycleOwner that may
 * be null.
 */
package com.dortalor.android.sdk.listener

import androidx.lifecycle.LifecycleOwner

interface SDKLifecycleCallback {
    fun onCreate(owner: LifecycleOwner?)
    fun onDestroy(owner: LifecycleOwner?)
    fun onPause(owner: LifecycleOwner?)
    fun onResume(owner: LifecycleOwner?)
    fun onStart(owner: LifecycleOwner?)
    fun onStop(owner: LifecycleOwner?)
}
