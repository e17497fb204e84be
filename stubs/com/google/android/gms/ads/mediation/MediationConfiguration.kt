/*
 * Stand-in for the Google Mobile Ads SDK's mediation configurations (see GoogleMobileAds.kt): what
 * Google's mediation hands a custom event for one ad source, here its server parameters (the
 * "parameter" JSON the ad source is set up with).
 */
package com.google.android.gms.ads.mediation

import android.os.Bundle

open class MediationConfiguration(val serverParameters: Bundle)

open class MediationAdConfiguration(val serverParameters: Bundle)
