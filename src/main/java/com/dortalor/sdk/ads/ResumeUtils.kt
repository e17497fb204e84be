/*
 * Alias for ContinuationResumer, plus a receiver-style shortcut.
 */
package com.dortalor.sdk.ads

import kotlin.coroutines.Continuation

internal typealias ResumeUtils = ContinuationResumer

/**
 * Passes the receiver continuation as the second argument.
 */
internal fun Continuation<Any?>.resumeIfActive(success: Boolean?) = ContinuationResumer.resumeIfActive(success, this)
