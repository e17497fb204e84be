/*
 * Suspends for 7000 ms, logs the timeout along with the shared shown flag, and if the form was not
 * marked shown, calls the pending callback with false and then clears it. Because the callback ref
 * is shared, clearing it stops any second call through that ref.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class CmpRequestFormTimeout(wasShown: Ref.BooleanRef, callback: Ref.ObjectRef<Any?>) {
    private val wasShown: Ref.BooleanRef
    private val callback: Ref.ObjectRef<Any?>

    init {
        this.wasShown = wasShown
        this.callback = callback
    }

    suspend operator fun invoke() {
        delay(7000)
        IKSdkController.showLogSdk("requestCMPForm", CmpTimeoutLog(wasShown))
        if (!wasShown.element) {
            val function = callback.element as Function1<Boolean, Unit?>?
            if (function != null) {
                function.invoke(false)
            }
            callback.element = null
        }
    }

}
