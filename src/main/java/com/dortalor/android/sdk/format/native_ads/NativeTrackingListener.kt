/*
 * Tracking listener whose base constructor gets "native" as its second argument.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener

class NativeTrackingListener : IKSdkBaseTrackingListener("", "native", "", "")
