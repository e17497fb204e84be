/*
 * Lazily supplies the fixed log text for when the custom show cannot proceed.
 */
package com.google.ik_sdk.appopen

object ShowCustomCantShowLog : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "showCustom cant show"
}
