/*
 * Shows the splash screen ad through the SDK controller and stores the returned call id in a
 * shared reference for the caller.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import kotlin.jvm.internal.Ref

suspend fun showSplashScreenAdCoroutine2(resultRef: Ref.ObjectRef<IKShowCallId?>, ac: Activity?, adListener: IKShowAdListener?) {
    resultRef.element = IKSdkController.showSplashScreenAd(ac, adListener)
}
