package com.dortalor.android.sdk.mediation.gam

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.mediation.admob.AppOpenAdmob
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/** Ad Manager app-open ads: the AdMob app-open loader with Ad Manager requests. */
class AppOpenGam : AppOpenAdmob(AdNetwork.AD_MANAGER) {
    override fun adRequest() = AdManagerAdRequest.Builder().build()
}
