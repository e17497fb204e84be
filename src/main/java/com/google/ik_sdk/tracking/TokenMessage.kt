/*
 * Lazy log text holding just a token, formatted when invoked.
 */
package com.google.ik_sdk.tracking

internal class TokenMessage(private val token: String) : () -> String {
    override fun invoke(): String = "token=$token"
}
