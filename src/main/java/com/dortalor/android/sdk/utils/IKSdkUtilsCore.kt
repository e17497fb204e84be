package com.dortalor.android.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.billing.IkBillingSecurity
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.google.gson.JsonParser
import com.google.ik_sdk.checks.AdsEligibilityCheck
import com.google.ik_sdk.checks.NotRemoveAdsCheck
import java.util.Locale

/** The checks every ad load and show passes first: the premium gate and the connection. */
object IKSdkUtilsCore {
    /** Ads may be shown: a connection and no remove-ads purchase. */
    suspend fun canShowAdAsync(): Boolean = AdsEligibilityCheck.check()

    /** Ads may be loaded: no remove-ads purchase. */
    suspend fun canLoadAdAsync(): Boolean = NotRemoveAdsCheck.check()

    suspend fun isConnectionAvailableAsync(): Boolean {
        val context = IKBaseApplication.context() ?: return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return runCatching {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }.getOrDefault(false)
    }

    suspend fun isUserIAPAvailableAsync(): Boolean = IkBillingSecurity.getIapPackage().isNotEmpty()

    suspend fun isProductIAPAsync(packageDto: SdkIapPackageDto): Boolean =
        IkBillingSecurity.getIapPackage().any { it.productId == packageDto.productId }

    /** Some of packages is held. */
    suspend fun isProductIAPAsync(packages: List<SdkIapPackageDto>): Boolean {
        val held = IkBillingSecurity.getIapPackage()
        return packages.any { p -> held.any { it.productId == p.productId } }
    }

    /**
     * The product ids listed under key in the remote config's other_config_data (a JSON object);
     * a JSON array or a comma-separated string both read as a list.
     */
    suspend fun parseSubObject(key: String): ArrayList<String> {
        val result = ArrayList<String>()
        runCatching {
            val data = IKSdkDataStore.getString("other_config_data", "")
            if (data.isBlank()) return result
            val value = JsonParser.parseString(data).asJsonObject.get(key) ?: return result
            if (value.isJsonArray) {
                value.asJsonArray.forEach { result.add(it.asString) }
            } else {
                value.asString.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                    .forEach { result.add(it) }
            }
        }
        return result
    }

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
