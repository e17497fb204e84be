/*
 * A Binder whose only job is to hold one FullScreenAd instance.
 */
package com.dortalor.sdk.ads

import android.os.Binder

class FullScreenAdBinder(data: FullScreenAd): Binder() {
    val data: FullScreenAd = data
}
