package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.SplashOpenLoadCallback

/** The splash interstitial's load callback: the same as the splash app-open's. */
typealias SplashInterCallback = SplashOpenLoadCallback
