package com.dortalor.android.sdk.data.dto

/** The size of the view an ad is shown in. */
data class IKSdkViewSize(val width: Int, val height: Int)
