/*
 * Fetches all locally stored default data from the core repository, or null when that repository
 * is not set.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController

suspend fun LoadAllDefaultData(core: CoreController): List<*>? {
    return core.mRepository?.getAllDataLocalDefault()
}
