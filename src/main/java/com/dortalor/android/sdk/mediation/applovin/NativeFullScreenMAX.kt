package com.dortalor.android.sdk.mediation.applovin

/** MAX's full-screen native ads: loaded and shown as MAX's natives are. */
open class NativeFullScreenMAX : NativeMAX() {
    override val adFormatName: String = "native_full"
}
