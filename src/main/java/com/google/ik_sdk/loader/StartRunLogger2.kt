/*
 * Lazy log message that always yields the fixed text "start run".
 */
package com.google.ik_sdk.loader

object StartRunLogger2 : () -> String {
    override fun invoke(): String {
        return "start run"
    }
}
