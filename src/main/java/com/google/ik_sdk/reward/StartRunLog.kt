/*
 * Singleton supplier that always returns the constant message "start run", typed as Any.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

object StartRunLog : Function0<Any> { override fun invoke(): Any = "start run" }
