/*
 * Returns a fixed status string that reports the uninitialized state.
 */
package com.google.ik_sdk.fairbid

internal fun NotInitMessage(): String {
    return "not Init"
}
