package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.mediation.gam.AppOpenGam

/**
 * Creates the Google Ad Manager app-open adapter.
 */
object AppOpenGamFactory : kotlin.jvm.functions.Function0<Any> {
    /**
     * Each call returns a new adapter typed as Any, so callers must cast it.
     */
    override fun invoke(): Any = AppOpenGam()
}
