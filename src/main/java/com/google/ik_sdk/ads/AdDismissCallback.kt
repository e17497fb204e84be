/*
 * Forwards an ad-dismissed notification to the listener, skipping a null listener.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.listener.pub.IKShowAdListener

internal fun notifyAdDismissed(listener: IKShowAdListener?) {
    listener?.onAdsDismiss()
}
