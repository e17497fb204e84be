/*
 * Each time it is invoked, this callback replaces the shared reload job with a new run of the
 * core's reload check on its IO scope.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class RestartReloadJob(
    private val reloadJob: Ref.ObjectRef<Job?>,
    private val core: IKWidgetAdViewCore,
    private val reloadTime: Long
) : () -> Unit {
    override fun invoke() {
        // The old job is cancelled first, so the replaced job does not run alongside the new one.
        reloadJob.element?.cancel()
        reloadJob.element =
            IKSdkExt.launchWithSupervisorJob(core.ioScope) {
                core.checkReload(reloadTime)
            }
    }
}
