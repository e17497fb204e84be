/*
 * Callbacks for fetch results; only onError has a default, which does nothing.
 */
package com.dortalor.android.firebase_sdk

import com.google.android.gms.tasks.Task

interface IKFirebaseRemoteConfigListener {

    fun onComplete(value: Task<Boolean>)

    fun onError(error: Exception) {

    }

}
