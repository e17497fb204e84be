/*
 * Lazy log-message supplier; tag "Reward" yields "Reward, onAdImpression" on invoke.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

class ImpressionLog(val tag: String) : Function0<String> {
    override fun invoke(): String = "$tag, onAdImpression"
}
