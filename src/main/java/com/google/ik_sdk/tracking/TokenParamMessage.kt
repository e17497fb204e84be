/*
 * Defers formatting "token=…,param=…" for a token and map until invoked.
 */
package com.google.ik_sdk.tracking

import java.util.HashMap

internal class TokenParamMessage(private val token: String, private val param: HashMap<*, *>) : () -> String {
    override fun invoke(): String = "token=$token,param=$param"
}
