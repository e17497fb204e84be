/*
 * Lazily builds a log line with the controller's firstAdsType, read when invoked rather than at
 * construction.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController

class FirstAdsTypeLog(private val controller: CoreController) : () -> String {
    override fun invoke(): String = "start load first ads type=".plus(controller.firstAdsType)
}
