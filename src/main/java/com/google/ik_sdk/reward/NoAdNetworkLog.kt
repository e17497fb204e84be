/*
 * Lazy log-message supplier; tag "Reward" yields "Reward, process show no adNetwork valid!".
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

class NoAdNetworkLog(val tag: String) : Function0<String> {
    override fun invoke(): String = "$tag, process show no adNetwork valid!"
}
