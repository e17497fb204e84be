/*
 * Lazy log-message supplier; tag "Reward" yields "Reward, onAdDismissed" when invoked.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

class DismissedLog(val tag: String) : Function0<String> {

    override fun invoke(): String = "$tag, onAdDismissed"
}
