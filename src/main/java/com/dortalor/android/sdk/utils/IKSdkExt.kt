package com.dortalor.android.sdk.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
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

    /** Calls onPause / onResume when the activity of this context pauses or resumes. */
    fun Context.addViewLifecycleCallback(onPause: () -> Unit, onResume: () -> Unit) {
        val activity = this as? Activity ?: return
        activity.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(a: Activity) = onPause()
            override fun onActivityResumed(a: Activity) = onResume()
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {
                if (a === activity) a.unregisterActivityLifecycleCallbacks(this)
            }
        })
    }

    /** Splits an event value into Analytics-sized parts of at most 100 characters. */
    fun subStringEvent(value: String): List<String> = value.chunked(100).ifEmpty { listOf("") }
}
