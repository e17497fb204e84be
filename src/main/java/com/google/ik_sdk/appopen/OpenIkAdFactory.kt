package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.mediation.ikad.OpenIkAd

/**
 * Creates the IK ad app-open adapter.
 */
object OpenIkAdFactory : kotlin.jvm.functions.Function0<Any> {
    /**
     * Each call returns a new adapter typed as Any, so callers must cast it.
     */
    override fun invoke(): Any = OpenIkAd()
}
