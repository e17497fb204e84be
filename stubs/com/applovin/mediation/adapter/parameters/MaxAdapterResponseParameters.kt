/* Stand-in for the AppLovin MAX SDK's custom-network adapter parameters: see com/applovin/sdk/AppLovinSdk.kt. */
package com.applovin.mediation.adapter.parameters

import android.os.Bundle

interface MaxAdapterResponseParameters {
    val customParameters: Bundle
}
