/*
 * Singleton supplier that always returns the constant message "onAdLoaded", typed as Any.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

object LoadedLog : Function0<Any> { override fun invoke(): Any = "onAdLoaded" }
