/*
 * Behaves like the prefixed supplier: it returns the prefix, a colon, then the wrapped supplier's
 * result.
 */
package com.google.ik_sdk.ads

class LogPrefixedCallCopy(val prefix: String, val function: Function0<*>) : Function0<String> {
    override fun invoke(): String = prefix + ":" + function()
}
