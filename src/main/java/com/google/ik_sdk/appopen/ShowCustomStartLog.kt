/*
 * Lazily supplies the fixed log text marking the start of the custom show.
 */
package com.google.ik_sdk.appopen

object ShowCustomStartLog : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "showCustom start"
}
