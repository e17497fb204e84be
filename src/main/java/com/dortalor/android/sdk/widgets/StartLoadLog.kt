/*
 * Constant lazy log text marking the start of an ad load.
 */
package com.dortalor.android.sdk.widgets

private object StartLoadLog : () -> String {
    override fun invoke(): String = "start load"
}
