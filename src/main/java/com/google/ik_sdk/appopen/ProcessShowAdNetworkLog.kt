/*
 * Builds, only when invoked, a tag-prefixed log line naming the ad network to show; a null network
 * prints as "null".
 */
package com.google.ik_sdk.appopen

class ProcessShowAdNetworkLog(
    private val tag: String,
    private val adNetwork: String?,
) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "$tag, process show adNetwork=$adNetwork"
}
