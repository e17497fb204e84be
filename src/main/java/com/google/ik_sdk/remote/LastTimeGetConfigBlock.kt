/*
 * Stateless singleton that supplies a fixed log message about a LastTimeGetConfig block.
 */
package com.google.ik_sdk.remote

object LastTimeGetConfigBlock : () -> String {
    override fun invoke(): String = "LastTimeGetConfig block"
}
