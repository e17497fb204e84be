/*
 * Supplies the constant message logged when the splash check finds no connection and falls back.
 */
package com.google.ik_sdk.ads

internal object InternetCheckLog : () -> Any {
    override fun invoke(): Any = "FirstOpenApp run check5 internet check"
}
