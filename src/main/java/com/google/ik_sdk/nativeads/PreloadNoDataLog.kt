/*
 * Builds the same NO_DATA_TO_LOAD_AD preload failure text, private to this file.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

private val preloadNoDataLog get() = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD.toString()}"
