/*
 * Builds a log line when invoked: prefix, a colon, then the wrapped supplier's result, e.g. "Ads"
 * and "x" give "Ads:x".
 */
package com.google.ik_sdk.ads

class LogPrefixedCall(val prefix: String, val function: Function0<*>) : Function0<String> {
    override fun invoke(): String = prefix + ":" + function()
}
