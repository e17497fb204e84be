/*
 * Supplies the constant message logged when the splash flow stops because ads cannot be shown.
 */
package com.google.ik_sdk.ads

internal object FirstOpenDisableShowLog : () -> Any {
    override fun invoke(): Any = "FirstOpenApp run check4 DISABLE_SHOW"
}
