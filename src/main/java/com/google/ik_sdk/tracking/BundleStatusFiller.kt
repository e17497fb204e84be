/*
 * Fills a Bundle with an internet-status flag and the given key/value pairs. Values that
 * IKSdkExt.subStringEvent splits into several segments go under numbered keys. Null values become
 * "unknown".
 */
package com.google.ik_sdk.tracking

import android.os.Bundle
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

internal suspend fun fillBundleStatus(bundle: Bundle, pairs: Array<out Pair<String, String?>>) {
    // This is written first, so a pair keyed "status_internet" overwrites it.
    bundle.putString("status_internet", if (IKSdkUtilsCore.isConnectionAvailableAsync()) "yes" else "no")
    pairs.forEach { (key, value) ->
        // A value split into several segments is stored under key, key1, key2, ...
        val segmentedKeys = ArrayList<Pair<String, String>>()
        IKSdkExt.subStringEvent(value ?: "unknown")
            .forEachIndexed { iParam, s ->
                if (iParam == 0) {
                    segmentedKeys.add(Pair(key.trim(), s))
                } else {
                    segmentedKeys.add(Pair("${key.trim()}${iParam}", s))
                }
            }
        // With one segment, the untouched original value is stored under the trimmed key, rather
        // than the returned segment.
        if (segmentedKeys.size > 1) {
            segmentedKeys.forEach { pair: Pair<String, String> ->
                bundle.putString(pair.first.trim(), pair.second)
            }
        } else {
            bundle.putString(key.trim(), value ?: "unknown")
        }
    }
}
