/*
 * Lazily supplies the fixed log text marking the start of first-ad loading.
 */
package com.google.ik_sdk.appopen

object LoadFirstAdStartLog : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "loadFirstAdInner start"
}
