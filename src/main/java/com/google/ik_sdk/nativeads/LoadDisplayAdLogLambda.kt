/*
 * Function object that builds a log line naming the given screen each time it is invoked.
 */
package com.google.ik_sdk.nativeads

class LoadDisplayAdLogLambda(private val screenName: String) : () -> String {
    override fun invoke(): String = "loadDisplayAd start screen = $screenName"
}
