package com.dortalor.android.sdk.data.dto.sdk

/** One mediation network's start-up key (APS, Bigo, FairBid) from the aws_mediation_config value. */
data class IKMAXConfig(val name: String? = null, val appKey: String? = null)
