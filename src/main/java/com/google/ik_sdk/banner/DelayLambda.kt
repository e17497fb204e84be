/*
 * Provides a reusable suspending coroutine-scope lambda that waits one second.
 */
package com.google.ik_sdk.banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

typealias DelayLambda = suspend CoroutineScope.() -> Unit

val delayLambda: DelayLambda = { delay(1000) }
