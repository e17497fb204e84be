/*
 * Log message marking a normal ad show.
 */
package com.google.ik_sdk.banner

object ShowAdNormalLog : () -> Any {
    override fun invoke() = "showAdNormal"
}
