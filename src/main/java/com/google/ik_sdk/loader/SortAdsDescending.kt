/*
 * Sorts a list in place by adPriority, highest first, and returns any failure as a Result instead
 * of throwing.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object SortAdsDescending : (List<*>) -> Result<Unit> {
    override fun invoke(list: List<*>) = runCatching {
        // Lists with zero or one entry are left untouched.
        if (list.size > 1) {
            @Suppress("UNCHECKED_CAST")
            (list as MutableList<IKSdkBaseLoadedAd<*>>).sortByDescending { it.adPriority }
        }
    }
}
