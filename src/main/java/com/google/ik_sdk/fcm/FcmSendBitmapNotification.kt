/*
 * Forwards the parsed payload, a bitmap and the raw extras to the service's sendNotification.
 */
package com.google.ik_sdk.fcm

import android.graphics.Bitmap
import android.os.Bundle
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService

private suspend fun FcmSendBitmapNotification(
    fcmService: IkmCoreFMService,
    bundleData: Map<*, *>,
    bitmap: Bitmap,
    extras: Bundle,
) {
    fcmService.sendNotification(bundleData, bitmap, extras)
}
