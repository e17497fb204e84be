/*
 * Predicate that accepts a map entry only when its value is non-null and ignores the key.
 */
package com.dortalor.android.sdk.utils

internal object NonNullValueFilter2 : Function1<Map.Entry<*, *>, Boolean> {
    override fun invoke(type: Map.Entry<*, *>) = type.value != null
}
