package com.dortalor.android.sdk.listener.keep

import com.dortalor.android.sdk.data.dto.pub.UpdateAppDto

/** The app's answer to the SDK's new-version check. */
interface SDKNewVersionUpdateCallback {
    fun onUpdateAvailable(updateDto: UpdateAppDto?)
    fun onUpdateFail()
}
