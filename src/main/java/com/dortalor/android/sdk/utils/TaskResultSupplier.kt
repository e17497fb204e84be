/*
 * Each invocation reads the given Task's result and casts it to String.
 */
package com.dortalor.android.sdk.utils

import com.google.android.gms.tasks.Task

internal class TaskResultSupplier(private val task: Task<*>) : () -> String {
    override fun invoke(): String = task.result as String
}
