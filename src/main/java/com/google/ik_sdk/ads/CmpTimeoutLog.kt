/*
 * Timeout message supplier that reads the shared isFormShowed ref at invoke time, so it reports
 * the flag's current value.
 */
package com.google.ik_sdk.ads

import kotlin.jvm.internal.Ref

class CmpTimeoutLog(isFormShowed: Ref.BooleanRef) : Function0<String> {
    private val isFormShowed: Ref.BooleanRef

    init {
        this.isFormShowed = isFormShowed
    }

    override fun invoke(): String {
        return "cmp check timeout isFormShowed:${isFormShowed.element}"
    }
}
