package com.google.ik_sdk.appopen

/**
 * Prefixes a lazily built log message with a tag.
 */
class PrefixedLazyLog(
    private val tag: String,
    private val messageSupplier: kotlin.jvm.functions.Function0<String>,
) : kotlin.jvm.functions.Function0<String> {
    /**
     * messageSupplier runs on every invoke, e.g. tag "AppOpen" with "showCustom start" gives
     * "AppOpen:showCustom start".
     */
    override fun invoke(): String = "$tag:${messageSupplier()}"
}
