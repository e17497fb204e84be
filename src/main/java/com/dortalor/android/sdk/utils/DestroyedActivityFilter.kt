/*
 * Predicate over map entries that is true when the value is null or is an activity that is
 * destroyed or finishing.
 */
package com.dortalor.android.sdk.utils

import android.app.Activity

internal class DestroyedActivityFilter : Function1<MutableMap.MutableEntry<Any, Any?>, Boolean> {

    companion object {
        val instance: DestroyedActivityFilter by lazy {
            DestroyedActivityFilter()
        }
    }

    override fun invoke(entry: MutableMap.MutableEntry<Any, Any?>): Boolean {
        return (entry.value == null || (entry.value as Activity?)?.isDestroyed == true || (entry.value as Activity?)?.isFinishing == true)
    }

}
