/*
 * Singleton function object that returns the fixed text "has Init" when invoked.
 */
package com.google.ik_sdk.fairbid

object HasInitLog : () -> Any {
    override fun invoke(): Any {
        return "has Init"
    }
}
