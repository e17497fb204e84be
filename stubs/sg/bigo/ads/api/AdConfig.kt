/* Stand-in for Bigo Ads' start configuration (see sg/bigo/ads/BigoAdSdk.kt): the app id. */
package sg.bigo.ads.api

class AdConfig private constructor(val appId: String?) {
    class Builder {
        private var appId: String? = null
        fun setAppId(appId: String) = apply { this.appId = appId }
        fun build() = AdConfig(appId)
    }
}
