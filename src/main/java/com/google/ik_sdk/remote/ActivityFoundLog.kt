/*
 * Supplies the log text activityFound=true or activityFound=false, read from the shared flag each
 * time it is invoked.
 */
package com.google.ik_sdk.remote

import kotlin.jvm.internal.Ref

class ActivityFoundLog(
    private val activityFlag: Ref.BooleanRef,
) : () -> String {

    override fun invoke(): String = buildString {
        append("activityFound").append("=").append(activityFlag.element)
    }
}
