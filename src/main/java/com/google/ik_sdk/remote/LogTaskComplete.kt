/*
 * Builds a lazy log message reporting whether a Play services task succeeded.
 */
package com.google.ik_sdk.remote

import com.google.android.gms.tasks.Task

internal class LogTaskComplete(private val task: Task<*>) : () -> String {
    override fun invoke(): String {
        return "onComplete = ${task.isSuccessful}"
    }
}
