package com.dortalor.android.sdk.mediation.gam

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.mediation.admob.RewardAdmob
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/** Ad Manager rewarded ads: the AdMob rewarded loader with Ad Manager requests. */
class RewardGam : RewardAdmob(AdNetwork.AD_MANAGER) {
    override fun adRequest() = AdManagerAdRequest.Builder().build()
}
