/*
 * Lists the SDK's own ad load and show failure reasons, each with a fixed code from 1000 to 1021
 * and a message an IKAdError can carry.
 */
package com.dortalor.android.sdk.data.dto.sdk

/**
 * The SDK's own reasons for a failed ad load or show, with the code and message an IKAdError carries.
 */
enum class IKSdkErrorCode(val code: Int, val message: String) {
    NO_DATA(1000, "No data"),
    NO_DATA_TO_LOAD_AD(1001, "No data to load ad"),
    NO_AD_FROM_SERVER(1002, "No ad from server"),
    NO_SCREEN_ID_AD(1003, "No ad config for this screen"),
    NOT_VALID_ADS_TO_SHOW(1004, "No valid ad to show"),
    /**
     * The collapse banner show reports this when IKSdkUtilsCore.canLoadAdAsync answers false while
     * a context is present.
     */
    USER_PREMIUM(1005, "User is premium"),
    CONTEXT_NOT_VALID(1006, "Context is not valid"),
    DISABLE_SHOW(1007, "Ad show is disabled"),
    DISABLE_PRELOAD(1008, "Ad preload is disabled"),
    VIEW_GROUP_NULL(1009, "View group is null"),
    VIEW_GROUP_NOT_VISIBLE(1010, "View group is not visible"),
    VIEW_AD_NULL(1011, "Ad view is null"),
    /**
     * loadBannerView fails with this when checkReadyAd is set and enough ready ads of the unit's
     * priority are already held.
     */
    READY_CURRENT_AD(1012, "An ad is already ready"),
    OTHER_ADS_SHOWING(1013, "Another ad is showing"),
    SHOWING_FAIL(1014, "Showing ad failed"),
    SHOW_ADS_FAST(1015, "Ads shown too fast"),
    ITEM_AD_BLOCK_SHOW(1016, "Ad show blocked by its frequency"),
    AD_NETWORK_NULL(1017, "Ad network is null"),
    UNIT_AD_NOT_VALID(1018, "Ad unit is not valid"),
    NETWORK_AD_NOT_VALID_TO_LOAD(1019, "Ad network is not valid to load"),
    LOAD_ADS_ERROR(1020, "Load ads error"),
    LOADING_AD_TIMEOUT(1021, "Loading ad timed out"),
}
