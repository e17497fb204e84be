/*
 * Reads a trimmed app_key from the configuration's "parameter" string and appends it to the
 * caller's list. It then deduplicates that list in place.
 */
package com.google.ik_sdk.flow

import com.google.android.gms.ads.mediation.MediationConfiguration
import com.dortalor.android.sdk.mediation.custom.utils.IKCustomParamParser

internal suspend fun collectDistinctAppKeys(
    configuration: MediationConfiguration,
    appKeyList: ArrayList<String>
) {
    // A missing or unparseable parameter string returns early, which leaves the list unchanged and
    // not deduplicated.
    val mapAdUnitId =
        configuration.serverParameters.getString("parameter") ?: return
    val params = IKCustomParamParser.parseParam(mapAdUnitId) ?: return
    // A null or blank app_key is skipped, but deduplication still runs below.
    if (params.containsKey("app_key") && !(params["app_key"] as CharSequence?).isNullOrBlank()) {
        (params["app_key"] as String?)?.trim()?.let { appKeyList.add(it) }
    }
    // distinct keeps the first occurrences in order, so [a, b, a] becomes [a, b].
    val distinctKeys = appKeyList.distinct()
    appKeyList.clear()
    appKeyList.addAll(distinctKeys)
}
