/*
 * Builds the log text for a preload failure, naming the NO_DATA_TO_LOAD_AD code, and keeps it
 * private here.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

private val preloadNoDataErrorLog get() = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD.toString()}"
