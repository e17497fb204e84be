/*
 * Keeps a private lambda that builds a new BannerInlineAdmob each time it is called.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.admob.BannerInlineAdmob

private val admobBanner: () -> BannerInlineAdmob = { BannerInlineAdmob() }
