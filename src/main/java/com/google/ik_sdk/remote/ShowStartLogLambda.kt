/*
 * Produces the debug text marking that showing an ad for the given screen has started.
 */
package com.google.ik_sdk.remote

class ShowStartLogLambda(private val screenId: String) : () -> String {

    override fun invoke(): String {
        return "screen=$screenId start show"
    }
}
