/*
 * Lazy log text reporting the added amount as a "param".
 */
package com.google.ik_sdk.tracking

internal class PlusDataMessage(private val value: Double) : () -> String {
    override fun invoke(): String = "plus data,param=$value"
}
