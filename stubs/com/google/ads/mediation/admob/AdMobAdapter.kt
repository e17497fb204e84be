/* Stand-in for the Google Mobile Ads SDK's AdMob adapter class (see GoogleMobileAds.kt): named only as the key of a request's extras. */
package com.google.ads.mediation.admob

class AdMobAdapter
