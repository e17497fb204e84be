/*
 * Applies the same non-null value test as NonNullValueFilter2, written as a function-type
 * singleton.
 */
package com.dortalor.android.sdk.utils

internal object NonNullValueFilterAlt : (Map.Entry<*, *>) -> Boolean {
        override fun invoke(it: Map.Entry<*, *>): Boolean = it.value != null
}
