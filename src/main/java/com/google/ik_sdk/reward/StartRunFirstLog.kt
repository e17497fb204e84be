/*
 * Singleton supplier that always returns the constant message "start run f1", typed as Any.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

object StartRunFirstLog : Function0<Any> { override fun invoke(): Any = "start run f1" }
