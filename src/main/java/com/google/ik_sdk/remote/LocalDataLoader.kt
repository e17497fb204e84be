package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController

internal suspend fun CoreController.loadLocalData(): List<Any?>? {
    // Null when mRepository is unset; otherwise returned unchanged.
    val list = mRepository?.getAllDataLocalDefault()
    return list
}
