/*
 * Lazily supplies the fixed log text for a failed first-ad load.
 */
package com.google.ik_sdk.appopen

object LoadFirstAdFailLog : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "loadFirstAdInner loadFail"
}
