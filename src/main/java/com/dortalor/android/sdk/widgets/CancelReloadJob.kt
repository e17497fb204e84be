/*
 * A callback that cancels whatever job the shared reload holder currently holds.
 */
package com.dortalor.android.sdk.widgets

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class CancelReloadJob(private val reloadJob: Ref.ObjectRef<Job?>) : () -> Unit {
    override fun invoke() {
        reloadJob.element?.cancel()
    }
}
