/*
 * Reports a finished Play services Task as a failure to the remote-config callback by wrapping the
 * task's exception in an IKError; that exception is null when the task was cancelled rather than
 * failed.
 */
package com.google.ik_sdk.remote

import com.google.android.gms.tasks.Task
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.listener.pub.IKNewRemoteConfigCallback

class NotifyRemoteConfigFailureCoroutine(
    private val callback: IKNewRemoteConfigCallback,
    private val task: Task<*>
) {

    fun run() {
        callback.onFail(IKError(task.exception))
    }
}
