/*
 * Lambda-style object whose invoke returns a fixed AppLovin-availability log message.
 */
package com.google.ik_sdk.ads2

private object AppLovinAvailableLog : Function0<String> {
    override fun invoke(): String = "Applovin has available"
}
