/*
 * Lazy log-message supplier; tag "Reward" yields "Reward, start run" on invoke.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

class TaggedStartRunLog(val tag: String) : Function0<String> {
    override fun invoke(): String = "$tag, start run"
}
