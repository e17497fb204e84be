/*
 * Does the same forwarding as the bitmap variant, but passes null for the image.
 */
package com.google.ik_sdk.fcm

import android.os.Bundle
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService

private suspend fun FcmSendNotification(
    fcmService: IkmCoreFMService,
    bundleData: Map<*, *>,
    extras: Bundle
) {
    fcmService.sendNotification(bundleData, null, extras)
}
