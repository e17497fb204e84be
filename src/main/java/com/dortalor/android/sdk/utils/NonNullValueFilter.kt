/*
 * Predicate over map entries that is true only for a non-null value.
 */
package com.dortalor.android.sdk.utils

internal object NonNullValueFilter : (Map.Entry<Any, Any?>) -> Boolean {
    override fun invoke(entry: Map.Entry<Any, Any?>): Boolean = entry.value != null
}
