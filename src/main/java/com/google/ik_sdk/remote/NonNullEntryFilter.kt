/*
 * Predicate on map entries that passes only those with a non-null value.
 */
package com.google.ik_sdk.remote

internal object NonNullEntryFilter:Function1<MutableMap.MutableEntry<Any?, Any?>,Boolean> {
    override fun invoke(entry: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        return entry.value != null
    }
}
