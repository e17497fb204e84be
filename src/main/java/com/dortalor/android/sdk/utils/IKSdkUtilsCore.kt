package com.dortalor.android.sdk.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Device facts the SDK's start asks for (only these members so far; the ad-formats work adds the
 * ad checks).
 */
object IKSdkUtilsCore {
    /** The app's version code, 0 when unknown. */
    fun getVersionApp(context: Context): Long = runCatching {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
    }.getOrDefault(0L)

    /** The network's country, else the SIM's, else the locale's (ISO code). */
    fun getCountryCode(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return listOf(tm?.networkCountryIso, tm?.simCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrBlank() }.orEmpty()
    }

    /** True when the code names no country, so no country topic can be made of it. */
    fun verifyCountry(code: String): Boolean =
        Locale.getISOCountries().none { it.equals(code, ignoreCase = true) }

    /** No country is set to open with an interstitial: the first ad keeps its configured format. */
    fun checkInterSplashCountryCode(context: Context?): Boolean = false
}
