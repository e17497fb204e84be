/*
 * Lazy log message that always yields the fixed text "start run".
 */
package com.google.ik_sdk.loader

object StartRunMessage : () -> String {
    override fun invoke(): String {
        return "start run"
    }
}
