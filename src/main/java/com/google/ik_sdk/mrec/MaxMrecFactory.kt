package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.applovin.MRECAdMax

// Tạo MRECAdMax nếu IKApplovinHelper đã init, ngược lại trả null
object MaxMrecFactory : () -> MRECAdMax? {
    /**
     * Builds a new MRECAdMax on every call; nothing is cached here.
     */
    override fun invoke(): MRECAdMax? {
        return if (IKApplovinHelper.isInitialized())
            MRECAdMax() else null
    }
}
