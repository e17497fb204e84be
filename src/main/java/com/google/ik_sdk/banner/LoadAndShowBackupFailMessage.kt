package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * A lazily built log text for a failed backup load, ending with the error's string form.
 */
class LoadAndShowBackupFailMessage(val error: IKAdError) : Function0<String> {
    override fun invoke(): String {
        return "loadAndShowBackupAd_ onAdLoadFail_ " + error
    }
}
