package com.dortalor.android.sdk

import com.dortalor.android.sdk.core.CoreController

/**
 * The SDK's public ad controller. Only the start part lives here so far; the ad formats' members
 * belong to the ad-formats work.
 */
object IKSdkController : CoreController()
