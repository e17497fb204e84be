/*
 * Creates an MRECAdMax only once IKApplovinHelper reports it is initialized, returning null
 * otherwise, so callers must handle null.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.applovin.MRECAdMax

typealias MrecAdFactory = () -> MRECAdMax?

val mrecAdFactory: MrecAdFactory = {
    if (IKApplovinHelper.isInitialized()) {
        MRECAdMax()
    } else {
        null
    }
}
