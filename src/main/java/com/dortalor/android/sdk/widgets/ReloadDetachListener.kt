/*
 * A one-shot listener that cancels the shared reload job when its view is detached from its
 * window.
 */
package com.dortalor.android.sdk.widgets

import android.view.View
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class ReloadDetachListener(
    private val view: View,
    private val reloadJob: Ref.ObjectRef<Job?>,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
        // The listener is removed before cancelling, so it reacts to only one detach.
        view.removeOnAttachStateChangeListener(this)
        reloadJob.element?.cancel()
    }
}
