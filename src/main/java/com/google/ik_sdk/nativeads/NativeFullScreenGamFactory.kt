/*
 * Holds a constructor reference to NativeFullScreenGam that is private to this file.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.mediation.gam.NativeFullScreenGam

private val IKNativeFullScreenGamFactory = ::NativeFullScreenGam
