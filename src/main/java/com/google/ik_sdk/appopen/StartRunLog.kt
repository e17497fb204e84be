/*
 * Builds log text by appending a fixed start-run suffix to the given tag.
 */
package com.google.ik_sdk.appopen

class StartRunLog(private val tag: String) : () -> String {
    override fun invoke(): String = "$tag, start run"
}
