/*
 * Holds the suspended state of validNewDataUpdate and resumes it by calling that method again with
 * this object.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ValidDataUpdateContinuation(
    val dataManager: IKRemoteDataManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedInt = 0
    var savedString: String? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the rest, so label 1 becomes 0x80000001.
        this.label = label or Integer.MIN_VALUE
        return dataManager.validNewDataUpdate(this)
    }
}
