package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.mediation.admob.AppOpenAdmob

/**
 * Creates the AdMob app-open adapter.
 */
object AppOpenAdmobFactory : kotlin.jvm.functions.Function0<Any> {
    /**
     * Each call returns a new adapter typed as Any, so callers must cast it.
     */
    override fun invoke(): Any = AppOpenAdmob()
}
