/*
 * Lazy log-message supplier naming the chosen ad network for a show attempt.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

class ProcessShowLog(
    val tag: String,
    val network: String?
) : Function0<String> {
    /**
     * A null network prints literally, for example "Reward, process show adNetwork=null".
     */
    override fun invoke(): String = "$tag, process show adNetwork=$network"
}
