/*
 * Loads all user billing records and hands them to the optional callback, using an empty list when
 * there are none.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController

internal suspend fun CoreController.loadUserBilling(callback: ((List<Any>) -> Unit)?) {
    val list = (mRepository?.getAllUserBilling() as List<Any>?) ?: arrayListOf()
    callback?.invoke(list)
}
