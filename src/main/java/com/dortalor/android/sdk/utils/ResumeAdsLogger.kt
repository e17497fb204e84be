/*
 * Reports IKSdkOptions.mEnableShowResumeAds as read at invoke time, not at construction.
 */
package com.dortalor.android.sdk.utils

import com.dortalor.android.sdk.IKSdkOptions

internal class ResumeAdsLogger : Function0<String> {
    override fun invoke()
        = "enableShowAds=" + IKSdkOptions.mEnableShowResumeAds
}
