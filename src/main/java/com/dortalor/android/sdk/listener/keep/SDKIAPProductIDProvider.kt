package com.dortalor.android.sdk.listener.keep

/** The app's in-app products, as IKSdkCoreApplication.configIAPData hands them to the SDK. */
interface SDKIAPProductIDProvider {
    val enableIAPFunction: Boolean

    fun listProductIDsPurchase(): ArrayList<String>

    fun listProductIDsSubscription(): ArrayList<String>

    fun listProductIDsRemoveAd(): ArrayList<String>

    fun listProductIDsCanPurchaseMultiTime(): ArrayList<String>
}
