/*
 * A one-shot listener that restarts the shared reload job, running the core's reload check on its
 * IO scope, once its view is attached to a window.
 */
package com.dortalor.android.sdk.widgets

import android.view.View
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class ReloadAttachListener(
    private val view: View,
    private val reloadJob: Ref.ObjectRef<Job?>,
    private val core: IKWidgetAdViewCore,
    private val reloadTime: Long
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // The listener removes itself first, so later attaches of the same view do not restart the
        // job.
        view.removeOnAttachStateChangeListener(this)

        // The old job is cancelled before the holder is replaced, so it does not keep running
        // alongside the new one.
        reloadJob.element?.cancel()
        reloadJob.element =
            IKSdkExt.launchWithSupervisorJob(core.ioScope) {
                core.checkReload(reloadTime)
            }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
