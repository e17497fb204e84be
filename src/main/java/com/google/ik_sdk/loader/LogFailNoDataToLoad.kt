/*
 * Lazily supplies a constant log line, built only if the logger calls it.
 */
package com.google.ik_sdk.loader

internal object LogFailNoDataToLoad : () -> String {
    override fun invoke(): String = "fail NO_DATA_TO_LOAD_AD"
}
