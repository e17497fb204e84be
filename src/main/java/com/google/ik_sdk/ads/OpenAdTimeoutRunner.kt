package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkOptions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Waits for the open-ad timeout, then runs and clears the pending action.
internal suspend fun runOpenAdTimeout(timeoutRef: Ref.ObjectRef<(() -> Any?)?>) {
    // A cancelled delay returns early, so the pending action never runs.
    runCatching { delay(IKSdkOptions.mTimeOutShowOpenAd) }.onFailure { return }
    runCatching {
        timeoutRef.element?.invoke()
        timeoutRef.element = null
    }
}
