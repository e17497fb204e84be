/*
 * Exposes a function value that returns a loaded ad's adPriority field, whatever the ad's type
 * argument.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

val adPriorityGetter = { ad: IKSdkBaseLoadedAd<*> -> ad.adPriority }
