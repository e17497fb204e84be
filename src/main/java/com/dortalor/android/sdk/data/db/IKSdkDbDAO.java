/*
 * Declares the blocking reads, writes and clears over the SDK's ad-configuration tables, grouped
 * by table. The tables cover billing orders, the default open-ad data, per-format SDK ad setups
 * (inter, open, native, banner and its inline and collapse variants, MREC, native full screen,
 * reward, first ad, audio icon) and the production configs for open, reward, inter, widget and
 * custom NCL. Backup and Gk entries complete the set. The DTO types written by the insertConfig
 * methods are the same ones IkmSdkCacheFunc.DB keeps in memory beside a cache time.
 */
package com.dortalor.android.sdk.data.db;

import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail;

import java.util.List;

/**
 * The SDK's ad-configuration tables: one insert, one delete-all and one or two reads per table.
 * Implemented by IKSdkDbDAO_Impl. Every method blocks the calling thread.
 */
public interface IKSdkDbDAO {
    /**
     * Each UserBillingDetail carries an orderId and an endDate, both bound as strings by
     * UserBillingInsertionAdapter; getUserBillingDto later finds a row by that orderId.
     */
    void insertAllUserBilling(List<UserBillingDetail> entities);
    void insertOther(IKSdkBackupAdDto item);
    void insertIKGkAdDto(IKGkAdDto item);
    /**
     * The default open-ad data can be written one row at a time or as a list. It reads back as one
     * DTO from getOpenDefaultDto or as the full list from getAllOpenDefault, which is the form
     * IkmSdkCacheFunc.DB.cacheDataLocalDefault keeps.
     */
    void insertOpenDefault(IKSdkDataOpLocalDto item);
    void insertAllOpenDefault(List<IKSdkDataOpLocalDto> entities);
    /**
     * For the inter, open, MREC and native full-screen DTOs, the shown adapters use INSERT OR
     * REPLACE with nullif on idAuto, so a DTO whose idAuto is 0 is written with NULL in that
     * column rather than 0.
     */
    void insertSDKInter(IKSdkInterDto item);
    void insertSDKOpen(IKSdkOpenDto item);
    void insertSDKNative(IKSdkNativeDto item);
    void insertSDKBanner(IKSdkBannerDto item);
    void insertSDKReward(IKSdkRewardDto item);
    void insertSDKFirstAd(IKSdkFirstAdDto item);
    /**
     * The production config DTOs hold detail lists, such as IKSdkProdWidgetDto's data list, which
     * ProdWidgetConfigInsertionAdapter serialises into a single text column.
     */
    void insertConfigOpen(IKSdkProdOpenDto dto);
    void insertConfigReward(IKSdkProdRewardDto dto);
    void insertConfigInter(IKSdkProdInterDto dto);
    void insertConfigWidget(IKSdkProdWidgetDto dto);
    void insertConfigNCL(IKSdkCustomNCLDto dto);
    void insertSDKBannerInline(IKSdkBannerInlineDto dto);
    void insertSDKMREC(IKSdkMRECDto dto);
    void insertSDKBannerCollapse(IKSdkBannerCollapseDto dto);
    void insertSDKNativeFullScreen(IKSdkNativeFullScreenDto dto);
    void insertSDKAudioIcon(IKSdkAudioIconDto dto);
    /**
     * Each deleteAll method empties a single table; IKSdkRoomDB_Impl.clearAllTables empties every
     * table in one transaction instead.
     */
    void deleteAllOther();
    void deleteIKGkAdDto();
    void deleteAllUserBilling();
    void deleteAllDefaultOpen();
    void deleteAllSDKInter();
    void deleteAllSDKOpen();
    void deleteAllSDKNative();
    void deleteAllSDKBanner();
    void deleteAllSDKReward();
    void deleteAllSDKFirstAd();
    void deleteAllSDKConfigOpen();
    void deleteAllSDKConfigReward();
    void deleteAllSDKConfigInter();
    void deleteAllSDKConfigWidget();
    void deleteAllSDKConfigNCL();
    void deleteAllSDKBannerInline();
    void deleteAllSDKMREC();
    void deleteAllSDKBannerCollapse();
    void deleteAllSDKNativeFullScreen();
    void deleteAllSDKAudioIcon();
    UserBillingDetail getUserBillingDto(String orderId);
    List<UserBillingDetail> getAllUserBilling();
    IKSdkBackupAdDto getOtherDto();
    IKGkAdDto getIKGkAdDto();
    IKSdkDataOpLocalDto getOpenDefaultDto();
    List<IKSdkDataOpLocalDto> getAllOpenDefault();
    /**
     * The single-object reads return one DTO per call, the shape that the cache pairs in
     * IkmSdkCacheFunc.DB hold next to their cache time.
     */
    IKSdkInterDto getSDKInter();
    IKSdkOpenDto getSDKOpen();
    IKSdkNativeDto getSDKNative();
    IKSdkBannerDto getSDKBanner();
    IKSdkRewardDto getSDKReward();
    IKSdkFirstAdDto getSDKFirstAd();
    IKSdkProdOpenDto getConfigOpen();
    IKSdkProdRewardDto getConfigReward();
    IKSdkProdInterDto getConfigInter();
    IKSdkProdWidgetDto getConfigWidget();
    IKSdkCustomNCLDto getConfigNCL();
    IKSdkBannerInlineDto getSDKBannerInline();
    IKSdkBannerCollapseDto getSDKBannerCollapse();
    IKSdkMRECDto getSDKMREC();
    IKSdkNativeFullScreenDto getSDKNativeFullScreen();
    IKSdkAudioIconDto getSDKAudioIcon();
}
