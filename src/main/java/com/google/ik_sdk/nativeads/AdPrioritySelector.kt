/*
 * Selector that yields a loaded ad's adPriority, usable as a ranking key.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

val AdPrioritySelector = { obj: IKSdkBaseLoadedAd<*> -> obj.adPriority }
