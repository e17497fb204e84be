/*
 * Returns a fixed status string that reports the initialized state.
 */
package com.google.ik_sdk.fairbid

internal fun HasInitMessage(): String {
    return "has Init"
}
