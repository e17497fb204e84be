/*
 * Shows an AdWebView by setting its visibility to View.VISIBLE.
 */
package com.dortalor.sdk.ads

import android.view.View

fun AdWebView.setVisible() {
    visibility = View.VISIBLE
}
