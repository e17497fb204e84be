/*
 * Supplies the fixed log text for a start event, built when invoked.
 */
package com.google.ik_sdk.remote

internal object StartLog3 : Function0<String> {
    override fun invoke(): String = "start"
}
