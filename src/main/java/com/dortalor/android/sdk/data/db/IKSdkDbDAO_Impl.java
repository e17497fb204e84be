/*
 * Stores and loads ad-configuration records in a Room SQLite database, with one table per record
 * kind, implementing IKSdkDbDAO. The constructor binds twenty insertion adapters and twenty shared
 * delete statements to one RoomDatabase. Six converters turn stored text columns into typed values
 * as rows are read. Each write runs synchronously in its own transaction and commits only if the
 * insert or delete returns without throwing. Each read borrows a pooled RoomSQLiteQuery, copies
 * cursor columns into a DTO, then closes the cursor and releases the query in a finally block. Two
 * reads return every row as a list; the other twenty return the first row or null.
 */
package com.dortalor.android.sdk.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.converter.IKAdapterDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkCustomNCLConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdInterDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdOpenDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdRewardDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdWidgetDetailDtoConverter;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IKSdkDbDAO_Impl implements IKSdkDbDAO {
    /**
     * The one database behind every adapter, statement and query in this class. A transaction
     * opened here by one method nests inside any outer transaction the caller already holds on the
     * same thread, so the caller can group several of these calls into one atomic unit.
     */
    private final RoomDatabase __db;

    /**
     * First of twenty insertion adapters. Each owns the INSERT for one entity type and binds that
     * type's fields to its compiled statement. All are created once in the constructor and reused
     * for every call, so an adapter is never rebuilt per insert.
     */
    private final EntityInsertionAdapter<UserBillingDetail> __insertionAdapterOfUserBillingDetail;

    private final EntityInsertionAdapter<IKSdkBackupAdDto> __insertionAdapterOfIKSdkBackupAdDto;

    private final EntityInsertionAdapter<IKGkAdDto> __insertionAdapterOfIKGkAdDto;

    private final EntityInsertionAdapter<IKSdkDataOpLocalDto> __insertionAdapterOfIKSdkDataOpLocalDto;

    private final EntityInsertionAdapter<IKSdkInterDto> __insertionAdapterOfIKSdkInterDto;

    private final EntityInsertionAdapter<IKSdkOpenDto> __insertionAdapterOfIKSdkOpenDto;

    private final EntityInsertionAdapter<IKSdkNativeDto> __insertionAdapterOfIKSdkNativeDto;

    private final EntityInsertionAdapter<IKSdkBannerDto> __insertionAdapterOfIKSdkBannerDto;

    private final EntityInsertionAdapter<IKSdkRewardDto> __insertionAdapterOfIKSdkRewardDto;

    private final EntityInsertionAdapter<IKSdkFirstAdDto> __insertionAdapterOfIKSdkFirstAdDto;

    private final EntityInsertionAdapter<IKSdkProdOpenDto> __insertionAdapterOfIKSdkProdOpenDto;

    private final EntityInsertionAdapter<IKSdkProdRewardDto> __insertionAdapterOfIKSdkProdRewardDto;

    private final EntityInsertionAdapter<IKSdkProdInterDto> __insertionAdapterOfIKSdkProdInterDto;

    private final EntityInsertionAdapter<IKSdkProdWidgetDto> __insertionAdapterOfIKSdkProdWidgetDto;

    private final EntityInsertionAdapter<IKSdkCustomNCLDto> __insertionAdapterOfIKSdkCustomNCLDto;

    private final EntityInsertionAdapter<IKSdkBannerInlineDto> __insertionAdapterOfIKSdkBannerInlineDto;

    private final EntityInsertionAdapter<IKSdkMRECDto> __insertionAdapterOfIKSdkMRECDto;

    private final EntityInsertionAdapter<IKSdkBannerCollapseDto> __insertionAdapterOfIKSdkBannerCollapseDto;

    private final EntityInsertionAdapter<IKSdkNativeFullScreenDto> __insertionAdapterOfIKSdkNativeFullScreenDto;

    private final EntityInsertionAdapter<IKSdkAudioIconDto> __insertionAdapterOfIKSdkAudioIconDto;

    /**
     * First of twenty SharedSQLiteStatement holders. Each keeps one compiled statement that its
     * delete method borrows with acquire and hands back with release. If the statement is already
     * on loan, the library compiles a separate one, so two threads never bind or run the same
     * instance at once.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllOther;

    private final SharedSQLiteStatement __preparedStmtOfDeleteIKGkAdDto;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserBilling;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllDefaultOpen;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKInter;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKOpen;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKNative;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKBanner;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKReward;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKFirstAd;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKConfigOpen;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKConfigReward;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKConfigInter;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKConfigWidget;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKConfigNCL;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKBannerInline;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKMREC;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKBannerCollapse;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKNativeFullScreen;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSDKAudioIcon;

    /**
     * Converters are created once per DAO and shared by the reads below and, through the static
     * accessors, by the insertion adapters. Being instance field initializers, they are assigned
     * before the constructor body runs.
     */
    private final IKAdapterDtoConverter __iKAdapterDtoConverter = new IKAdapterDtoConverter();

    /**
     * Among the reads here, only getConfigOpen uses this converter, to decode its data column into
     * a list of IKSdkProdOpenDetailDto.
     */
    private final IKSdkProdOpenDetailDtoConverter __iKSdkProdOpenDetailDtoConverter = new IKSdkProdOpenDetailDtoConverter();

    /**
     * Among the reads here, only getConfigReward uses this converter, to decode its data column
     * into a list of IKSdkProdRewardDetailDto.
     */
    private final IKSdkProdRewardDetailDtoConverter __iKSdkProdRewardDetailDtoConverter = new IKSdkProdRewardDetailDtoConverter();

    /**
     * Among the reads here, only getConfigInter uses this converter, to decode its data column
     * into a list of IKSdkProdInterDetailDto.
     */
    private final IKSdkProdInterDetailDtoConverter __iKSdkProdInterDetailDtoConverter = new IKSdkProdInterDetailDtoConverter();

    /**
     * Among the reads here, only getConfigWidget uses this converter, to decode its data column
     * into a list of IKSdkProdWidgetDetailDto.
     */
    private final IKSdkProdWidgetDetailDtoConverter __iKSdkProdWidgetDetailDtoConverter = new IKSdkProdWidgetDetailDtoConverter();

    /**
     * Among the reads here, only getConfigNCL uses this converter, to decode its data column into
     * a list of IKSdkCustomNCLDetailDto.
     */
    private final IKSdkCustomNCLConverter __iKSdkCustomNCLConverter = new IKSdkCustomNCLConverter();

    /**
     * Gives every adapter and statement the same database. Eighteen adapters also receive this DAO
     * so they can reach the converters through the static accessors. UserBillingInsertionAdapter
     * and ProdFirstConfigInsertAdapter get only the database. Handing this out here still exposes
     * ready converters, because field initializers run before the constructor body.
     */
    public IKSdkDbDAO_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserBillingDetail = new UserBillingInsertionAdapter(__db);
        this.__insertionAdapterOfIKSdkBackupAdDto = new BackupConfigInsertAdapter(this, __db);
        this.__insertionAdapterOfIKGkAdDto = new GkAdInsertionAdapter(this, __db);
        this.__insertionAdapterOfIKSdkDataOpLocalDto = new DataOpLocalInsertionAdapter(this, __db);
        this.__insertionAdapterOfIKSdkInterDto = new InterInsertionAdapter(this, __db);
        this.__insertionAdapterOfIKSdkOpenDto = new OpenInsertionAdapter(this, __db);
        this.__insertionAdapterOfIKSdkNativeDto = new NativeConfigInsertAdapter(this, __db);
        this.__insertionAdapterOfIKSdkBannerDto = new BannerConfigInsertAdapter(this, __db);
        this.__insertionAdapterOfIKSdkRewardDto = new RewardConfigInsertAdapter(this, __db);
        this.__insertionAdapterOfIKSdkFirstAdDto = new ProdFirstConfigInsertAdapter(__db);
        this.__insertionAdapterOfIKSdkProdOpenDto = new ProdOpenConfigInsertAdapter(this, __db);
        this.__insertionAdapterOfIKSdkProdRewardDto = new ProdRewardConfigInsertAdapter(this, __db);
        this.__insertionAdapterOfIKSdkProdInterDto = new ProdInterConfigInsertAdapter(this, __db);
        this.__insertionAdapterOfIKSdkProdWidgetDto = new ProdWidgetConfigInsertionAdapter(this, __db);
        this.__insertionAdapterOfIKSdkCustomNCLDto = new CustomNclConfigInsertionAdapter(this, __db);
        this.__insertionAdapterOfIKSdkBannerInlineDto = new BannerInlineInsertionAdapter(this, __db);
        this.__insertionAdapterOfIKSdkMRECDto = new MrecInsertionAdapter(this, __db);
        this.__insertionAdapterOfIKSdkBannerCollapseDto = new BannerCollapseInsertionAdapter(this, __db);
        this.__insertionAdapterOfIKSdkNativeFullScreenDto = new NativeFullScreenInsertionAdapter(this, __db);
        this.__insertionAdapterOfIKSdkAudioIconDto = new AudioIconInsertAdapter(this, __db);
        // Statements are built with the database alone, so none of them can reach the converters
        // or any other DAO state. Each is reused by exactly one delete method below for the DAO's
        // whole lifetime.
        this.__preparedStmtOfDeleteAllOther = new BackupConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteIKGkAdDto = new GkDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllUserBilling = new UserBillingConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllDefaultOpen = new DataOlcDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKInter = new InterConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKOpen = new OpenConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKNative = new NativeConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKBanner = new BannerConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKReward = new RewardConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKFirstAd = new ProdFirstConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKConfigOpen = new ProdOpenConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKConfigReward = new ProdRewardConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKConfigInter = new ProdInterConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKConfigWidget = new ProdWidgetConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKConfigNCL = new CustomNclConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKBannerInline = new BannerInlineConfigDeleteStatement(__db);
        this.__preparedStmtOfDeleteAllSDKMREC = new DeleteMrecConfigStatement(__db);
        this.__preparedStmtOfDeleteAllSDKBannerCollapse = new DeleteBannerClConfigStatement(__db);
        this.__preparedStmtOfDeleteAllSDKNativeFullScreen = new DeleteNativeFsConfigStatement(__db);
        this.__preparedStmtOfDeleteAllSDKAudioIcon = new AudioIconDeleteStatement(__db);
    }

    // Accessors through which the insertion adapters reach this DAO's converters.
    public static IKAdapterDtoConverter getIKAdapterDtoConverter(IKSdkDbDAO_Impl impl) {
        return impl.__iKAdapterDtoConverter;
    }

    /**
     * The accessors are static and take the DAO as a parameter so classes holding a DAO reference
     * can read the private converter fields. Each call returns the single instance created with
     * that DAO, never a fresh converter, so state inside a converter is shared by all its users.
     */
    public static IKSdkCustomNCLConverter getIKSdkCustomNCLConverter(IKSdkDbDAO_Impl impl) {
        return impl.__iKSdkCustomNCLConverter;
    }

    public static IKSdkProdInterDetailDtoConverter getIKSdkProdInterDetailDtoConverter(IKSdkDbDAO_Impl impl) {
        return impl.__iKSdkProdInterDetailDtoConverter;
    }

    public static IKSdkProdOpenDetailDtoConverter getIKSdkProdOpenDetailDtoConverter(IKSdkDbDAO_Impl impl) {
        return impl.__iKSdkProdOpenDetailDtoConverter;
    }

    public static IKSdkProdRewardDetailDtoConverter getIKSdkProdRewardDetailDtoConverter(IKSdkDbDAO_Impl impl) {
        return impl.__iKSdkProdRewardDetailDtoConverter;
    }

    public static IKSdkProdWidgetDetailDtoConverter getIKSdkProdWidgetDetailDtoConverter(IKSdkDbDAO_Impl impl) {
        return impl.__iKSdkProdWidgetDetailDtoConverter;
    }

    /**
     * Room consults this list for converter classes that must be supplied from outside the DAO. An
     * empty list fits here, because all six converters are built in this class with new.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts the whole list in one transaction. If, say, the third of five rows throws,
     * setTransactionSuccessful is never reached and endTransaction rolls back the first two as
     * well, so none of the five remain. An empty list writes nothing and commits an empty
     * transaction.
     */
    @Override
    public void insertAllUserBilling(List<UserBillingDetail> entities) {
        // Room's guard that throws if this blocking call is made while a suspending transaction is
        // active. It is checked before any transaction is opened here, so a failed check leaves
        // nothing to undo.
        __db.assertNotSuspendingTransaction();
        // If the caller already holds a transaction on this thread, this one nests inside it. A
        // failure here then makes the outer transaction roll back too, even if the caller catches
        // the exception.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserBillingDetail.insert(entities);
            // Marks the transaction for commit only after the insert returned. Reaching
            // endTransaction without this mark rolls everything in the transaction back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and exception, so the database is never left with an open
            // transaction. An exception from insert still propagates to the caller after the
            // rollback.
            __db.endTransaction();
        }
    }

    /**
     * Writes one IKSdkBackupAdDto with the same begin, insert, mark and end sequence. getOtherDto
     * later reads back only the first row it finds, so the adapter's conflict handling decides
     * whether repeated inserts stack up rows or replace one. Calling deleteAllOther first avoids
     * depending on that choice.
     */
    @Override
    public void insertOther(IKSdkBackupAdDto item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkBackupAdDto.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * One IKGkAdDto per call and per transaction. To swap the stored value atomically, call
     * deleteIKGkAdDto and this method inside one caller transaction. Both inner transactions then
     * nest into it, and a failed insert also undoes the delete.
     */
    @Override
    public void insertIKGkAdDto(IKGkAdDto item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKGkAdDto.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Single-item counterpart of insertAllOpenDefault, sharing the same adapter. Each call commits
     * on its own, so inserting three items one by one can leave the first two stored when the
     * third throws, unlike the list version.
     */
    @Override
    public void insertOpenDefault(IKSdkDataOpLocalDto item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkDataOpLocalDto.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All items share one transaction. For three items where the second throws, the first is
     * rolled back too and nothing from this call remains. getAllOpenDefault returns every stored
     * row, while getOpenDefaultDto returns only the first.
     */
    @Override
    public void insertAllOpenDefault(List<IKSdkDataOpLocalDto> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkDataOpLocalDto.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkInterDto through its adapter. getSDKInter later rebuilds the DTO from idAuto
     * and then fills loadMode, maxQueue, label and adapters, the last decoded with
     * IKAdapterDtoConverter.toList.
     */
    @Override
    public void insertSDKInter(IKSdkInterDto item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkInterDto.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkOpenDto in its own transaction. It is read back by getSDKOpen, which maps
     * the same five columns as getSDKInter.
     */
    @Override
    public void insertSDKOpen(IKSdkOpenDto item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkOpenDto.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkNativeDto in its own transaction. The native read maps the same five columns
     * as the inter and open reads.
     */
    @Override
    public void insertSDKNative(IKSdkNativeDto item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkNativeDto.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkBannerDto in its own transaction. getSDKBanner returns the first row only,
     * so pair this with deleteAllSDKBanner when a single current value is wanted.
     */
    @Override
    public void insertSDKBanner(IKSdkBannerDto item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkBannerDto.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkRewardDto in its own transaction. An exception from the adapter rolls the
     * row back before reaching the caller.
     */
    @Override
    public void insertSDKReward(IKSdkRewardDto item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkRewardDto.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The first-ad adapter is created without a DAO reference. This matches getSDKFirstAd, whose
     * columns are all plain text, integer or long values that need no converter.
     */
    @Override
    public void insertSDKFirstAd(IKSdkFirstAdDto item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkFirstAdDto.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkProdOpenDto. Its data list reaches the database only through the adapter,
     * and getConfigOpen decodes it again with IKSdkProdOpenDetailDtoConverter.toList.
     */
    @Override
    public void insertConfigOpen(IKSdkProdOpenDto dto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkProdOpenDto.insert(dto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkProdRewardDto in its own transaction. Its data list comes back through
     * IKSdkProdRewardDetailDtoConverter in getConfigReward.
     */
    @Override
    public void insertConfigReward(IKSdkProdRewardDto dto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkProdRewardDto.insert(dto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkProdInterDto in its own transaction. Its data list comes back through
     * IKSdkProdInterDetailDtoConverter in getConfigInter.
     */
    @Override
    public void insertConfigInter(IKSdkProdInterDto dto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkProdInterDto.insert(dto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkProdWidgetDto in its own transaction. Its data list comes back through
     * IKSdkProdWidgetDetailDtoConverter in getConfigWidget.
     */
    @Override
    public void insertConfigWidget(IKSdkProdWidgetDto dto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkProdWidgetDto.insert(dto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkCustomNCLDto in its own transaction. Its data list comes back through
     * IKSdkCustomNCLConverter in getConfigNCL.
     */
    @Override
    public void insertConfigNCL(IKSdkCustomNCLDto dto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkCustomNCLDto.insert(dto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkBannerInlineDto. The read side, getSDKBannerInline, uses the shared
     * IKAdapterDtoConverter rather than a type-specific one.
     */
    @Override
    public void insertSDKBannerInline(IKSdkBannerInlineDto dto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkBannerInlineDto.insert(dto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkMRECDto in its own transaction. It is read back by getSDKMREC from
     * ik_sdk_mrec_config.
     */
    @Override
    public void insertSDKMREC(IKSdkMRECDto dto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkMRECDto.insert(dto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkBannerCollapseDto in its own transaction. It is read back by
     * getSDKBannerCollapse from ik_sdk_banner_cl_config.
     */
    @Override
    public void insertSDKBannerCollapse(IKSdkBannerCollapseDto dto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkBannerCollapseDto.insert(dto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkNativeFullScreenDto in its own transaction. It is read back by
     * getSDKNativeFullScreen from ik_sdk_native_fs_config.
     */
    @Override
    public void insertSDKNativeFullScreen(IKSdkNativeFullScreenDto dto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkNativeFullScreenDto.insert(dto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores one IKSdkAudioIconDto in its own transaction. It is read back by getSDKAudioIcon from
     * ik_sdk_audio_icon.
     */
    @Override
    public void insertSDKAudioIcon(IKSdkAudioIconDto dto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIKSdkAudioIconDto.insert(dto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the statement built by BackupConfigDeleteStatement inside a transaction. The row count
     * from executeUpdateDelete is discarded, so callers cannot tell whether anything was removed,
     * and an empty table is not an error. The acquire sits outside the transaction and the release
     * in the outer finally, after endTransaction.
     */
    @Override
    public void deleteAllOther() {
        __db.assertNotSuspendingTransaction();
        // Borrowed before the transaction opens. If beginTransaction or the execute throws, the
        // outer finally still returns this statement to its holder; otherwise later calls would
        // keep compiling fresh copies.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOther.acquire();
        try {
            __db.beginTransaction();
            try {
                // Executes the statement; with no bound arguments, each call runs the same SQL.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Runs last, after the transaction has ended, so the statement is handed back only
            // once nothing is still executing it.
            __preparedStmtOfDeleteAllOther.release(_stmt);
        }
    }

    /**
     * Same acquire, transaction, execute and release sequence, using the statement from
     * GkDeleteStatement. Running it in a caller's transaction together with insertIKGkAdDto makes
     * the replacement atomic.
     */
    @Override
    public void deleteIKGkAdDto() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIKGkAdDto.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteIKGkAdDto.release(_stmt);
        }
    }

    /**
     * Runs the UserBillingConfigDeleteStatement statement in its own transaction. The borrowed
     * statement is released even when the delete throws.
     */
    @Override
    public void deleteAllUserBilling() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserBilling.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllUserBilling.release(_stmt);
        }
    }

    /**
     * Runs the DataOlcDeleteStatement statement in its own transaction. The affected row count is
     * dropped, and an exception rolls back and propagates to the caller.
     */
    @Override
    public void deleteAllDefaultOpen() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDefaultOpen.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllDefaultOpen.release(_stmt);
        }
    }

    /**
     * Runs the InterConfigDeleteStatement statement in its own transaction. The statement is
     * released only after endTransaction, matching the other delete methods.
     */
    @Override
    public void deleteAllSDKInter() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKInter.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKInter.release(_stmt);
        }
    }

    /**
     * Runs the OpenConfigDeleteStatement statement in its own transaction, with the same
     * acquire-before and release-after ordering.
     */
    @Override
    public void deleteAllSDKOpen() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKOpen.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKOpen.release(_stmt);
        }
    }

    /**
     * Runs the NativeConfigDeleteStatement statement in its own transaction. Nesting follows the
     * caller's transaction when one is open on this thread.
     */
    @Override
    public void deleteAllSDKNative() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKNative.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKNative.release(_stmt);
        }
    }

    /**
     * Runs the BannerConfigDeleteStatement statement in its own transaction. The row count from
     * executeUpdateDelete is not returned.
     */
    @Override
    public void deleteAllSDKBanner() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKBanner.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKBanner.release(_stmt);
        }
    }

    /**
     * Runs the RewardConfigDeleteStatement statement in its own transaction. An exception rolls
     * the delete back before it reaches the caller.
     */
    @Override
    public void deleteAllSDKReward() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKReward.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKReward.release(_stmt);
        }
    }

    /**
     * Runs the ProdFirstConfigDeleteStatement statement in its own transaction. The borrowed
     * statement always goes back to its holder in the outer finally.
     */
    @Override
    public void deleteAllSDKFirstAd() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKFirstAd.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKFirstAd.release(_stmt);
        }
    }

    /**
     * Runs the ProdOpenConfigDeleteStatement statement in its own transaction, with the same shape
     * as the other delete methods.
     */
    @Override
    public void deleteAllSDKConfigOpen() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKConfigOpen.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKConfigOpen.release(_stmt);
        }
    }

    /**
     * Runs the ProdRewardConfigDeleteStatement statement in its own transaction. Nothing is
     * reported back to the caller about how many rows went.
     */
    @Override
    public void deleteAllSDKConfigReward() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKConfigReward.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKConfigReward.release(_stmt);
        }
    }

    /**
     * Runs the ProdInterConfigDeleteStatement statement in its own transaction. Release follows
     * endTransaction so the statement is idle when returned.
     */
    @Override
    public void deleteAllSDKConfigInter() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKConfigInter.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKConfigInter.release(_stmt);
        }
    }

    /**
     * Runs the ProdWidgetConfigDeleteStatement statement in its own transaction. A failure marks
     * any enclosing caller transaction for rollback as well.
     */
    @Override
    public void deleteAllSDKConfigWidget() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKConfigWidget.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKConfigWidget.release(_stmt);
        }
    }

    /**
     * Runs the CustomNclConfigDeleteStatement statement in its own transaction, with acquire and
     * release bracketing the transaction.
     */
    @Override
    public void deleteAllSDKConfigNCL() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKConfigNCL.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKConfigNCL.release(_stmt);
        }
    }

    /**
     * Runs the BannerInlineConfigDeleteStatement statement in its own transaction. Its affected
     * row count is ignored.
     */
    @Override
    public void deleteAllSDKBannerInline() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKBannerInline.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKBannerInline.release(_stmt);
        }
    }

    /**
     * Runs the DeleteMrecConfigStatement statement in its own transaction. The statement is
     * released whether or not the delete succeeds.
     */
    @Override
    public void deleteAllSDKMREC() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKMREC.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKMREC.release(_stmt);
        }
    }

    /**
     * Runs the DeleteBannerClConfigStatement statement in its own transaction, with the same
     * ordering as the other delete methods.
     */
    @Override
    public void deleteAllSDKBannerCollapse() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKBannerCollapse.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKBannerCollapse.release(_stmt);
        }
    }

    /**
     * Runs the DeleteNativeFsConfigStatement statement in its own transaction. An exception
     * propagates only after rollback and release.
     */
    @Override
    public void deleteAllSDKNativeFullScreen() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKNativeFullScreen.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKNativeFullScreen.release(_stmt);
        }
    }

    /**
     * Runs the AudioIconDeleteStatement statement in its own transaction. This is the last of the
     * twenty delete methods, all built on the same pattern.
     */
    @Override
    public void deleteAllSDKAudioIcon() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSDKAudioIcon.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllSDKAudioIcon.release(_stmt);
        }
    }

    /**
     * Looks up one billing row by orderId and returns it, or null when no row matches. If several
     * rows share the orderId, only the first returned by SQLite is mapped.
     */
    @Override
    public UserBillingDetail getUserBillingDto(String orderId) {
        final String _sql = "SELECT * FROM ik_sdk_user_billing_config WHERE orderId = ?";
        // The argument count of 1 must equal the number of ? placeholders in the SQL. Binding
        // indexes start at 1, not 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null orderId is bound as SQL NULL. In SQL, orderId = NULL is never true, so a null
        // argument always yields a null result, even when a stored row has a NULL orderId.
        if (orderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderId);
        }
        __db.assertNotSuspendingTransaction();
        // Passing false for maybeCopy reads straight from the database cursor without first
        // copying rows into memory; null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before any row is read. If the result lacks a
            // named column, getColumnIndexOrThrow throws IllegalArgumentException instead of
            // returning -1.
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final UserBillingDetail _result;
            // moveToFirst is false on an empty result, which leads to the null return below. With
            // several rows, the rest are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                _result = new UserBillingDetail(_tmpOrderId,_tmpEndDate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released. Release returns the
            // RoomSQLiteQuery to Room's shared pool, so it must not be touched afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every billing row as a list, in whatever order SQLite yields, since there is no
     * ORDER BY. An empty table gives an empty list, not null.
     */
    @Override
    public List<UserBillingDetail> getAllUserBilling() {
        final String _sql = "SELECT * FROM ik_sdk_user_billing_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            // Pre-sizes the list from getCount so adding rows does not regrow it. For example, 12
            // rows allocate capacity 12 once.
            final List<UserBillingDetail> _result = new ArrayList<UserBillingDetail>(_cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row one.
            // The loop ends when it returns false.
            while (_cursor.moveToNext()) {
                final UserBillingDetail _item;
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                // Each row gets its own UserBillingDetail built from the two possibly-null
                // strings. The mapping matches getUserBillingDto, so a column change must be made
                // in both places.
                _item = new UserBillingDetail(_tmpOrderId,_tmpEndDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row of ik_sdk_backup_config, or null when the table is empty. The DTO is
     * built with its no-argument constructor and each field is filled through a setter. Eight text
     * columns go through IKAdapterDtoConverter.toObject.
     */
    @Override
    public IKSdkBackupAdDto getOtherDto() {
        final String _sql = "SELECT * FROM ik_sdk_backup_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All nine column positions are resolved before the row is read. A missing column
            // fails the whole call even if the table has no rows.
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfInter = CursorUtil.getColumnIndexOrThrow(_cursor, "inter");
            final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
            final int _cursorIndexOfBannerInline = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerInline");
            final int _cursorIndexOfMrec = CursorUtil.getColumnIndexOrThrow(_cursor, "mrec");
            final int _cursorIndexOfBannerCollapse = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerCollapse");
            final int _cursorIndexOfNativeFull = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeFull");
            final IKSdkBackupAdDto _result;
            if (_cursor.moveToFirst()) {
                _result = new IKSdkBackupAdDto();

                // idAuto is read as a nullable Integer with an isNull check, so a NULL stays null
                // instead of becoming a number. This differs from the reads below that take idAuto
                // as a primitive int.
                final Integer _tmpIdAuto;
                if (_cursor.isNull(_cursorIndexOfIdAuto)) {
                    _tmpIdAuto = null;
                } else {
                    _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                }
                _result.setIdAuto(_tmpIdAuto);

                final String _tmpInter;
                if (_cursor.isNull(_cursorIndexOfInter)) {
                    _tmpInter = null;
                } else {
                    _tmpInter = _cursor.getString(_cursorIndexOfInter);
                }
                // The raw string goes to toObject even when the column is NULL, so the converter
                // alone decides what a missing value becomes.
                _result.setInter(__iKAdapterDtoConverter.toObject(_tmpInter));

                final String _tmpBanner;
                if (_cursor.isNull(_cursorIndexOfBanner)) {
                    _tmpBanner = null;
                } else {
                    _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
                }
                _result.setBanner(__iKAdapterDtoConverter.toObject(_tmpBanner));

                final String _tmpOpen;
                if (_cursor.isNull(_cursorIndexOfOpen)) {
                    _tmpOpen = null;
                } else {
                    _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
                }
                _result.setOpen(__iKAdapterDtoConverter.toObject(_tmpOpen));

                final String _tmpReward;
                if (_cursor.isNull(_cursorIndexOfReward)) {
                    _tmpReward = null;
                } else {
                    _tmpReward = _cursor.getString(_cursorIndexOfReward);
                }
                _result.setReward(__iKAdapterDtoConverter.toObject(_tmpReward));

                final String _tmpBannerInline;
                if (_cursor.isNull(_cursorIndexOfBannerInline)) {
                    _tmpBannerInline = null;
                } else {
                    _tmpBannerInline = _cursor.getString(_cursorIndexOfBannerInline);
                }
                _result.setBannerInline(__iKAdapterDtoConverter.toObject(_tmpBannerInline));

                final String _tmpMrec;
                if (_cursor.isNull(_cursorIndexOfMrec)) {
                    _tmpMrec = null;
                } else {
                    _tmpMrec = _cursor.getString(_cursorIndexOfMrec);
                }
                _result.setMrec(__iKAdapterDtoConverter.toObject(_tmpMrec));

                final String _tmpBannerCollapse;
                if (_cursor.isNull(_cursorIndexOfBannerCollapse)) {
                    _tmpBannerCollapse = null;
                } else {
                    _tmpBannerCollapse = _cursor.getString(_cursorIndexOfBannerCollapse);
                }
                _result.setBannerCollapse(__iKAdapterDtoConverter.toObject(_tmpBannerCollapse));

                final String _tmpNativeFull;
                if (_cursor.isNull(_cursorIndexOfNativeFull)) {
                    _tmpNativeFull = null;
                } else {
                    _tmpNativeFull = _cursor.getString(_cursorIndexOfNativeFull);
                }
                // The last of the eight converted columns. Adding a column to this table means
                // adding its index lookup above and a matching block here.
                _result.setNativeFull(__iKAdapterDtoConverter.toObject(_tmpNativeFull));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row of ik_sdk_gk, or null when the table is empty. It uses the same
     * construct-then-set mapping as getOtherDto but covers only inter, banner, open and reward,
     * each decoded with toObject.
     */
    @Override
    public IKGkAdDto getIKGkAdDto() {
        final String _sql = "SELECT * FROM ik_sdk_gk";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfInter = CursorUtil.getColumnIndexOrThrow(_cursor, "inter");
            final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
            final IKGkAdDto _result;
            if (_cursor.moveToFirst()) {
                _result = new IKGkAdDto();

                // Nullable Integer with an isNull check, so a NULL idAuto is kept as null on the
                // DTO.
                final Integer _tmpIdAuto;
                if (_cursor.isNull(_cursorIndexOfIdAuto)) {
                    _tmpIdAuto = null;
                } else {
                    _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                }
                _result.setIdAuto(_tmpIdAuto);

                final String _tmpInter;
                if (_cursor.isNull(_cursorIndexOfInter)) {
                    _tmpInter = null;
                } else {
                    _tmpInter = _cursor.getString(_cursorIndexOfInter);
                }
                _result.setInter(__iKAdapterDtoConverter.toObject(_tmpInter));

                final String _tmpBanner;
                if (_cursor.isNull(_cursorIndexOfBanner)) {
                    _tmpBanner = null;
                } else {
                    _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
                }
                _result.setBanner(__iKAdapterDtoConverter.toObject(_tmpBanner));

                final String _tmpOpen;
                if (_cursor.isNull(_cursorIndexOfOpen)) {
                    _tmpOpen = null;
                } else {
                    _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
                }
                _result.setOpen(__iKAdapterDtoConverter.toObject(_tmpOpen));

                final String _tmpReward;
                if (_cursor.isNull(_cursorIndexOfReward)) {
                    _tmpReward = null;
                } else {
                    _tmpReward = _cursor.getString(_cursorIndexOfReward);
                }
                // Reward is the last of the four converted columns. NULL columns still reach the
                // converter as a null string.
                _result.setReward(__iKAdapterDtoConverter.toObject(_tmpReward));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row of ik_sdk_data_o_lc, or null when empty. idAuto and validDate go to
     * the constructor, while loadMode, maxQueue, label and adapters are set afterwards. The
     * adapters text is decoded with IKAdapterDtoConverter.toList.
     */
    @Override
    public IKSdkDataOpLocalDto getOpenDefaultDto() {
        final String _sql = "SELECT * FROM ik_sdk_data_o_lc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validDate");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkDataOpLocalDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                // idAuto is taken as a primitive int with no isNull check, so this mapping relies
                // on the column always holding a value.
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpValidDate;
                if (_cursor.isNull(_cursorIndexOfValidDate)) {
                    _tmpValidDate = null;
                } else {
                    _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
                }
                // The object exists from this point, and the setters below fill the fields the
                // constructor does not take.
                _result = new IKSdkDataOpLocalDto(_tmpIdAuto,_tmpValidDate);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                // maxQueue is a nullable Integer, so NULL and 0 stay distinct. A stored 0 gives 0,
                // and NULL gives null.
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // The adapters column holds text that toList turns into the DTO's list. A NULL
                // column is passed on as null for the converter to handle.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every ik_sdk_data_o_lc row, mapped exactly as in getOpenDefaultDto, so a column
     * change must be made in both methods. An empty table gives an empty list, never null.
     */
    @Override
    public List<IKSdkDataOpLocalDto> getAllOpenDefault() {
        final String _sql = "SELECT * FROM ik_sdk_data_o_lc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validDate");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            // Capacity comes from the row count; for example, 3 rows allocate room for 3.
            final List<IKSdkDataOpLocalDto> _result = new ArrayList<IKSdkDataOpLocalDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IKSdkDataOpLocalDto _item;
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpValidDate;
                if (_cursor.isNull(_cursorIndexOfValidDate)) {
                    _tmpValidDate = null;
                } else {
                    _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
                }
                _item = new IKSdkDataOpLocalDto(_tmpIdAuto,_tmpValidDate);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _item.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _item.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // The decoded adapters list is set on the item before it is added, so each list
                // element is complete.
                _item.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row of ik_sdk_inter_config, or null when empty. The DTO is constructed
     * from idAuto alone and then receives loadMode, maxQueue, label and adapters. Nine other reads
     * repeat this five-column mapping against their own tables.
     */
    @Override
    public IKSdkInterDto getSDKInter() {
        final String _sql = "SELECT * FROM ik_sdk_inter_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkInterDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                // A primitive read with no null check; the constructor needs an int, so idAuto is
                // expected to be present.
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkInterDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                // A NULL maxQueue reaches the DTO as null, while any stored number, including 0,
                // is boxed as is.
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // The shared IKAdapterDtoConverter turns the adapters text into the DTO's list; it
                // is the same converter instance used by every other loadMode-style read.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_sdk_open_config, or null when empty, using the same five-column mapping
     * as getSDKInter.
     */
    @Override
    public IKSdkOpenDto getSDKOpen() {
        final String _sql = "SELECT * FROM ik_sdk_open_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkOpenDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkOpenDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // Decodes adapters with the shared converter; a NULL column is handed over as
                // null.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_sdk_native_config, or null when the table has no rows, mapped like
     * getSDKInter.
     */
    @Override
    public IKSdkNativeDto getSDKNative() {
        final String _sql = "SELECT * FROM ik_sdk_native_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkNativeDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkNativeDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // Adapters are decoded last, after the scalar fields are set.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_sdk_banner_config, or null when empty. There is no ORDER BY, so with
     * several rows SQLite decides which one comes first.
     */
    @Override
    public IKSdkBannerDto getSDKBanner() {
        final String _sql = "SELECT * FROM ik_sdk_banner_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkBannerDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkBannerDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // Same adapters decoding as the other loadMode-style reads.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_sdk_reward_config, or null when empty, mapped like getSDKInter.
     */
    @Override
    public IKSdkRewardDto getSDKReward() {
        final String _sql = "SELECT * FROM ik_sdk_reward_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkRewardDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkRewardDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // Adapters text is decoded by the shared converter instance.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row of ik_prod_first_config, or null when empty. All fourteen values are
     * collected first and passed together to one constructor, with no setters. Nothing here needs
     * a converter: strings, booleans stored as integers, and longs are read directly.
     */
    @Override
    public IKSdkFirstAdDto getSDKFirstAd() {
        final String _sql = "SELECT * FROM ik_prod_first_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            // Fourteen column positions are resolved up front. Any one missing column throws
            // before the row is examined.
            final int _cursorIndexOfAdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "adFormat");
            final int _cursorIndexOfAdNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "adNetwork");
            final int _cursorIndexOfBackupAdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "backupAdFormat");
            final int _cursorIndexOfBackupAdEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "backupAdEnable");
            final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut");
            final int _cursorIndexOfTimeExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "timeExtend");
            final int _cursorIndexOfTimeReload = CursorUtil.getColumnIndexOrThrow(_cursor, "timeReload");
            final int _cursorIndexOfTimeOutSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOutSoon");
            final int _cursorIndexOfTimeOutWaitLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOutWaitLoading");
            final int _cursorIndexOfEnableTimeOutWaitLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTimeOutWaitLoading");
            final int _cursorIndexOfDisableAd = CursorUtil.getColumnIndexOrThrow(_cursor, "disableAd");
            final int _cursorIndexOfDisableDataLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDataLocal");
            final int _cursorIndexOfEnableBid = CursorUtil.getColumnIndexOrThrow(_cursor, "enableBid");
            final IKSdkFirstAdDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpAdFormat;
                if (_cursor.isNull(_cursorIndexOfAdFormat)) {
                    _tmpAdFormat = null;
                } else {
                    _tmpAdFormat = _cursor.getString(_cursorIndexOfAdFormat);
                }
                final String _tmpAdNetwork;
                if (_cursor.isNull(_cursorIndexOfAdNetwork)) {
                    _tmpAdNetwork = null;
                } else {
                    _tmpAdNetwork = _cursor.getString(_cursorIndexOfAdNetwork);
                }
                final String _tmpBackupAdFormat;
                if (_cursor.isNull(_cursorIndexOfBackupAdFormat)) {
                    _tmpBackupAdFormat = null;
                } else {
                    _tmpBackupAdFormat = _cursor.getString(_cursorIndexOfBackupAdFormat);
                }
                // SQLite has no boolean type, so the flag is read as a nullable Integer and then
                // mapped. 0 gives false, any non-zero value such as 1 or 5 gives true, and NULL
                // gives null.
                final Boolean _tmpBackupAdEnable;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfBackupAdEnable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfBackupAdEnable);
                }
                _tmpBackupAdEnable = _tmp == null ? null : _tmp != 0;
                // Time values are read with getLong, so numbers beyond int range survive. For
                // example, 3000000000 stays intact where getInt would not hold it.
                final Long _tmpTimeOut;
                if (_cursor.isNull(_cursorIndexOfTimeOut)) {
                    _tmpTimeOut = null;
                } else {
                    _tmpTimeOut = _cursor.getLong(_cursorIndexOfTimeOut);
                }
                final Long _tmpTimeExtend;
                if (_cursor.isNull(_cursorIndexOfTimeExtend)) {
                    _tmpTimeExtend = null;
                } else {
                    _tmpTimeExtend = _cursor.getLong(_cursorIndexOfTimeExtend);
                }
                final Long _tmpTimeReload;
                if (_cursor.isNull(_cursorIndexOfTimeReload)) {
                    _tmpTimeReload = null;
                } else {
                    _tmpTimeReload = _cursor.getLong(_cursorIndexOfTimeReload);
                }
                final Long _tmpTimeOutSoon;
                if (_cursor.isNull(_cursorIndexOfTimeOutSoon)) {
                    _tmpTimeOutSoon = null;
                } else {
                    _tmpTimeOutSoon = _cursor.getLong(_cursorIndexOfTimeOutSoon);
                }
                final Long _tmpTimeOutWaitLoading;
                if (_cursor.isNull(_cursorIndexOfTimeOutWaitLoading)) {
                    _tmpTimeOutWaitLoading = null;
                } else {
                    _tmpTimeOutWaitLoading = _cursor.getLong(_cursorIndexOfTimeOutWaitLoading);
                }
                // Same three-way mapping as backupAdEnable: NULL to null, 0 to false, anything
                // else to true.
                final Boolean _tmpEnableTimeOutWaitLoading;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnableTimeOutWaitLoading)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnableTimeOutWaitLoading);
                }
                _tmpEnableTimeOutWaitLoading = _tmp_1 == null ? null : _tmp_1 != 0;
                // The disableAd flag uses the integer-to-Boolean mapping with its own temporary;
                // _tmp_2 keeps it separate from the other flags.
                final Boolean _tmpDisableAd;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDisableAd)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDisableAd);
                }
                _tmpDisableAd = _tmp_2 == null ? null : _tmp_2 != 0;
                final Boolean _tmpDisableDataLocal;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDisableDataLocal)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfDisableDataLocal);
                }
                _tmpDisableDataLocal = _tmp_3 == null ? null : _tmp_3 != 0;
                // The last flag, enableBid, is mapped the same way as the four before it.
                final Boolean _tmpEnableBid;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfEnableBid)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfEnableBid);
                }
                _tmpEnableBid = _tmp_4 == null ? null : _tmp_4 != 0;
                // Arguments are positional in the constructor's order. Swapping two Long or two
                // Boolean values would still compile but silently exchange fields, so keep this
                // list aligned with the IKSdkFirstAdDto constructor.
                _result = new IKSdkFirstAdDto(_tmpIdAuto,_tmpAdFormat,_tmpAdNetwork,_tmpBackupAdFormat,_tmpBackupAdEnable,_tmpTimeOut,_tmpTimeExtend,_tmpTimeReload,_tmpTimeOutSoon,_tmpTimeOutWaitLoading,_tmpEnableTimeOutWaitLoading,_tmpDisableAd,_tmpDisableDataLocal,_tmpEnableBid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row of ik_prod_open_config, or null when empty. It is built through a
     * three-argument constructor from idAuto, label, and the data column decoded into
     * IKSdkProdOpenDetailDto items.
     */
    @Override
    public IKSdkProdOpenDto getConfigOpen() {
        final String _sql = "SELECT * FROM ik_prod_open_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final IKSdkProdOpenDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                // Primitive int with no isNull check; the constructor takes int, so the column is
                // expected to be non-null.
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final List<IKSdkProdOpenDetailDto> _tmpData;
                final String _raw;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _raw = null;
                } else {
                    _raw = _cursor.getString(_cursorIndexOfData);
                }
                // The data string, or null for a NULL column, is handed to the type-specific
                // converter. Its list becomes the DTO's data as returned.
                _tmpData = __iKSdkProdOpenDetailDtoConverter.toList(_raw);
                _result = new IKSdkProdOpenDto(_tmpIdAuto,_tmpLabel,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_prod_reward_config, or null when empty, with the same idAuto, label and
     * data shape as getConfigOpen.
     */
    @Override
    public IKSdkProdRewardDto getConfigReward() {
        final String _sql = "SELECT * FROM ik_prod_reward_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final IKSdkProdRewardDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final List<IKSdkProdRewardDetailDto> _tmpData;
                final String _raw;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _raw = null;
                } else {
                    _raw = _cursor.getString(_cursorIndexOfData);
                }
                // The reward-specific converter decodes data; the other three prod reads each use
                // their own converter, not this one.
                _tmpData = __iKSdkProdRewardDetailDtoConverter.toList(_raw);
                _result = new IKSdkProdRewardDto(_tmpIdAuto,_tmpLabel,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_prod_inter_config, or null when empty, built from idAuto, label and a
     * decoded data list.
     */
    @Override
    public IKSdkProdInterDto getConfigInter() {
        final String _sql = "SELECT * FROM ik_prod_inter_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final IKSdkProdInterDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final List<IKSdkProdInterDetailDto> _tmpData;
                final String _raw;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _raw = null;
                } else {
                    _raw = _cursor.getString(_cursorIndexOfData);
                }
                // data is decoded with IKSdkProdInterDetailDtoConverter, the only use of that
                // converter in the reads here.
                _tmpData = __iKSdkProdInterDetailDtoConverter.toList(_raw);
                _result = new IKSdkProdInterDto(_tmpIdAuto,_tmpLabel,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_prod_widget_config, or null when empty, with the same three-column
     * shape as the other prod reads.
     */
    @Override
    public IKSdkProdWidgetDto getConfigWidget() {
        final String _sql = "SELECT * FROM ik_prod_widget_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final IKSdkProdWidgetDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final List<IKSdkProdWidgetDetailDto> _tmpData;
                final String _raw;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _raw = null;
                } else {
                    _raw = _cursor.getString(_cursorIndexOfData);
                }
                // data is decoded with IKSdkProdWidgetDetailDtoConverter before construction, so
                // the DTO never exists without its list value.
                _tmpData = __iKSdkProdWidgetDetailDtoConverter.toList(_raw);
                _result = new IKSdkProdWidgetDto(_tmpIdAuto,_tmpLabel,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_sdk_custom_ncl_config, or null when empty. It uses the idAuto, label
     * and data shape, with data decoded into IKSdkCustomNCLDetailDto items.
     */
    @Override
    public IKSdkCustomNCLDto getConfigNCL() {
        final String _sql = "SELECT * FROM ik_sdk_custom_ncl_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final IKSdkCustomNCLDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final List<IKSdkCustomNCLDetailDto> _tmpData;
                final String _raw;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _raw = null;
                } else {
                    _raw = _cursor.getString(_cursorIndexOfData);
                }
                // IKSdkCustomNCLConverter decodes the data column, and the result goes straight
                // into the constructor.
                _tmpData = __iKSdkCustomNCLConverter.toList(_raw);
                _result = new IKSdkCustomNCLDto(_tmpIdAuto,_tmpLabel,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_sdk_banner_inline_config, or null when empty, using the five-column
     * mapping of getSDKInter with the shared adapter converter.
     */
    @Override
    public IKSdkBannerInlineDto getSDKBannerInline() {
        final String _sql = "SELECT * FROM ik_sdk_banner_inline_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkBannerInlineDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkBannerInlineDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // Adapters are decoded by the same shared converter used by the banner, inter and
                // open reads.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_sdk_banner_cl_config, or null when empty, with the same
     * construct-then-set mapping as getSDKInter.
     */
    @Override
    public IKSdkBannerCollapseDto getSDKBannerCollapse() {
        final String _sql = "SELECT * FROM ik_sdk_banner_cl_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkBannerCollapseDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkBannerCollapseDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // The shared converter turns the adapters text into the DTO's list.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_sdk_mrec_config, or null when empty, mapped like getSDKInter.
     */
    @Override
    public IKSdkMRECDto getSDKMREC() {
        final String _sql = "SELECT * FROM ik_sdk_mrec_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkMRECDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkMRECDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // Adapters go through the shared converter; a NULL column reaches it as null.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_sdk_native_fs_config, or null when empty, using the five-column mapping
     * shared with getSDKInter.
     */
    @Override
    public IKSdkNativeFullScreenDto getSDKNativeFullScreen() {
        final String _sql = "SELECT * FROM ik_sdk_native_fs_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkNativeFullScreenDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkNativeFullScreenDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // Same adapters decoding as the other loadMode-style reads.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First-row read of ik_sdk_audio_icon, or null when empty, with the five-column mapping of
     * getSDKInter. Like every read here, it closes the cursor and then releases the pooled query
     * in finally, even when a column lookup throws.
     */
    @Override
    public IKSdkAudioIconDto getSDKAudioIcon() {
        final String _sql = "SELECT * FROM ik_sdk_audio_icon";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkAudioIconDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkAudioIconDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpAdapters;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmpAdapters = null;
                } else {
                    _tmpAdapters = _cursor.getString(_cursorIndexOfAdapters);
                }
                // The shared converter decodes adapters last, after loadMode, maxQueue and label
                // are set.
                _result.setAdapters(__iKAdapterDtoConverter.toList(_tmpAdapters));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor frees its window, and the release that follows returns the query
            // object to Room's pool for reuse by later reads.
            _cursor.close();
            _statement.release();
        }
    }
}
