/*
 * Supplies a fixed log message for a blocked ad display through one lazily created shared
 * instance.
 */
package com.dortalor.android.sdk.utils

internal class LoadingAdsLog : Function0<String> {

    companion object {
        val instance by lazy {
            LoadingAdsLog()
        }
    }

    override fun invoke(): String = "is loading ads -> block show"


}
