package com.dortalor.android.sdk.data.dto

/** The mediated ad networks, by the names the remote config gives them. */
enum class AdNetwork(val value: String) {
    AD_MOB("admob"),
    AD_MANAGER("admanager"),
    AD_MAX("max"),
    AD_FAIR_BID("fairbid"),
    AD_IK("ikad"),
    TORMERA("tormera"),
}
