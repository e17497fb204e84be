/*
 * Builds the log text for a preload failure, naming the CONTEXT_NOT_VALID code through its
 * toString.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

private val preloadContextInvalidLog get() = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID.toString()}"
