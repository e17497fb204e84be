package com.dortalor.android.sdk.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object IKSdkExt {
    /**
     * Launches block in scope; a failure of block is logged and stays inside it, so neither the
     * scope nor its other jobs are cancelled.
     */
    fun launchWithSupervisorJob(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            IKLogs.dNone("IKSdkExt") { "launchWithSupervisorJob error=$e" }
        }
    }

    fun launchWithSupervisorJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        launchWithSupervisorJob(scope, EmptyCoroutineContext, block)

    @JvmName("launchWithSupervisorJobIn")
    fun CoroutineScope.launchWithSupervisorJob(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchWithSupervisorJob(this, context, block)

    /** A flag as log text. */
    fun log(value: Boolean): String = value.toString()

    @JvmName("logOf")
    fun Boolean.log(): String = log(this)
}
