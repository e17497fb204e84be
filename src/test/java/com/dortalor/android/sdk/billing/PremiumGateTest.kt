/*
 * Checks how IKBillingController.checkIAPSuspend turns cached purchases into the ad gate read by
 * IKSdkUtilsCore.canLoadAdAsync and canShowAdAsync. Before each test, start initializes the data
 * stores and repository and puts a remote config listing remove_ads and coins_100, with remove_ads
 * marked as removing ads. It then initializes billing and empties the purchase caches, both
 * IkBillingSecurity cached answers and sdk_iap_package. stop clears the controller, remote config
 * and repository singletons. Each test stores purchases, runs the check with a listener that
 * records reported products or the failure code, then asserts the listener results and the gate.
 */
package com.dortalor.android.sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.data.local.IKSdkDataStoreBilling
import com.dortalor.android.sdk.data.local.IKSdkDataStoreBillingCore
import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore
import com.dortalor.android.sdk.listener.pub.IKBillingListener
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The premium gate the ad calls pass first, fed by the SDK's billing as it starts under Robolectric
 * (Play cannot be reached: nothing is bought or restored). A purchase appears only where the test
 * itself stores it, in the purchase cache that restored purchases go to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PremiumGateTest {
    /**
     * A getter, so each access reads the current Robolectric application instead of one captured
     * at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val held = mutableListOf<String>()
    private var failure: IKSdkBillingErrorCode? = null
    private val listener = object : IKBillingListener {
        override fun onBillingInitialized() {}
        override fun onPurchaseHistoryRestored() {}
        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
            // Records the product together with its order id, so a test can tell which stored
            // purchase was reported.
            held += "$productId/${purchaseInfo?.purchaseData?.orderId}"
        }
        override fun onBillingFail(errorCode: IKSdkBillingErrorCode) {
            failure = errorCode
        }
    }

    private lateinit var processor: BillingProcessor

    @Before
    fun start() = runBlocking {
        IKSdkDataStoreCore.init(app)
        IKSdkDataStoreBillingCore.init(app)
        IKDataRepository.getInstance(app)
        // The remote config: two in-app products, one of which removes ads.
        IKRemoteDataManager.remoteConfigData["other_config_data"] = IKRemoteConfigValue("loaded")
        IKSdkDataStore.putString(
            "other_config_data",
            """{"sdk_other_product_id_in_app":["remove_ads","coins_100"],"sdk_other_product_id_will_remove_ads":["remove_ads"]}"""
        )
        IKBillingController.initBilling(app)
        processor = IKBillingController.mBillingProcess!!
        // Emptying the caches after initBilling drops anything billing put there on start. The
        // cached answers are stamped 0 so they count as expired, and each test works out its gate
        // anew.
        processor.cachedProducts.clear()
        processor.cachedSubscriptions.clear()
        IkBillingSecurity.cacheIapPackage = Pair(0L, ArrayList())
        IkBillingSecurity.isRemoveAds = Pair(0L, false)
        IKSdkDataStoreBilling.putString("sdk_iap_package", "")
    }

    @After
    fun stop() {
        // Undoes the singletons that start set up, so the next test's start builds billing and the
        // database again.
        IKBillingController.mBillingProcess = null
        IKBillingController.mIsInitializing = false
        IKRemoteDataManager.remoteConfigData.clear()
        IKDataRepository.instance?.database?.close()
        IKDataRepository.instance = null
    }

    /**
     * Caches a purchase as restored purchases are cached: purchase JSON keyed by product id, with
     * a signature. The order id is chosen by the caller, and the token and signature are built
     * from the product id.
     */
    private suspend fun storePurchase(productId: String, orderId: String) = processor.cachedProducts.put(
        productId,
        """{"orderId":"$orderId","productId":"$productId","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-$productId"}""",
        "signature-$productId"
    )

    @Test
    fun unpaidByDefaultAdsGoThrough() = runBlocking {
        // Billing never connects here, so only the cached purchases drive the check.
        assertFalse(processor.isConnected)
        IKBillingController.checkIAPSuspend(listener)

        // With nothing cached, the check reports BILLING_PRODUCT_NOT_FOUND and stores an empty
        // JSON list as sdk_iap_package, and ads may load.
        assertEquals(IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND, failure)
        assertEquals("[]", IKSdkDataStoreBilling.getString("sdk_iap_package", ""))
        assertTrue(IKSdkUtilsCore.canLoadAdAsync())
    }

    @Test
    fun removeAdsPurchaseMakesTheGateRefuse() = runBlocking {
        storePurchase("remove_ads", "GPA.1111")
        IKBillingController.checkIAPSuspend(listener)

        // Only remove_ads is reported, and because the remote config marks it as removing ads,
        // both gates refuse.
        assertEquals(listOf("remove_ads/GPA.1111"), held)
        assertFalse(IKSdkUtilsCore.canLoadAdAsync())
        assertFalse(IKSdkUtilsCore.canShowAdAsync())
        // The purchase is kept in the store: a billing started again still holds it.
        assertTrue(BillingProcessor(app, null).isPurchased("remove_ads"))
    }

    @Test
    fun otherProductsLeaveAdsOn() = runBlocking {
        storePurchase("coins_100", "GPA.2222")
        storePurchase("unknown_product", "GPA.3333")
        IKBillingController.checkIAPSuspend(listener)

        // unknown_product is not in the config's product list, so it is not reported. coins_100 is
        // reported but does not remove ads, so the gate stays open.
        assertEquals(listOf("coins_100/GPA.2222"), held)
        assertTrue(IKSdkUtilsCore.canLoadAdAsync())
    }

    @Test
    fun purchaseWhoseBenefitEndedIsDropped() = runBlocking {
        storePurchase("remove_ads", "GPA.4444")
        // The billing record stored under the same order id marks the purchase's benefit as ended,
        // so the check answers as if nothing were bought.
        IKDataRepository.getInstance()!!.insertAllUserBilling(listOf(UserBillingDetail("GPA.4444", "01/01/2020")))
        IKBillingController.checkIAPSuspend(listener)

        assertEquals(IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND, failure)
        assertTrue(IKSdkUtilsCore.canLoadAdAsync())
    }
}
