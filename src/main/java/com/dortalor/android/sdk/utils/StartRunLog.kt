/*
 * Supplies the fixed start log message through one lazily created shared instance.
 */
package com.dortalor.android.sdk.utils

internal class StartRunLog : Function0<String> {

    companion object {
        val instance by lazy {
            StartRunLog()
        }
    }

    override fun invoke(): String = "start run"
}
