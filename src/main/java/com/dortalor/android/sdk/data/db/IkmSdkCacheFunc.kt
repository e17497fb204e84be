/*
 * Process-wide singletons keep the latest read of each ad-configuration table and a count of
 * interstitial requests. DB holds a (cache time, value) pair per table, where 0L paired with null
 * marks a table not yet read. AD counts requests until resetInterAdFrequency sets the count back
 * to zero. The DB fields are plain shared variables that are read and replaced whole.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto

/**
 * In-memory copies of the configuration tables, each with the time it was cached (CachedValueLoader
 * reads a table again once its copy is five minutes old), and the interstitial frequency counter.
 */
object IkmSdkCacheFunc {
    object DB {
        /**
         * A cache time of 0L lies far more than five minutes in the past, so the first lookup
         * finds each entry stale.
         */
        @JvmField var cacheIKSdkProdOpenDto: Pair<Long, IKSdkProdOpenDto?> = 0L to null
        @JvmField var cacheIKSdkProdInterDto: Pair<Long, IKSdkProdInterDto?> = 0L to null
        @JvmField var cacheIKSdkProdRewardDto: Pair<Long, IKSdkProdRewardDto?> = 0L to null
        @JvmField var cacheIKSdkProdWidgetDto: Pair<Long, IKSdkProdWidgetDto?> = 0L to null
        @JvmField var cacheIKSdkProdNCLDto: Pair<Long, IKSdkCustomNCLDto?> = 0L to null
        @JvmField var cacheIKSDKAudioIconDto: Pair<Long, IKSdkAudioIconDto?> = 0L to null
        @JvmField var cacheIKSDKFirstAdDto: Pair<Long, IKSdkFirstAdDto?> = 0L to null
        @JvmField var cacheIKSDKInterDto: Pair<Long, IKSdkInterDto?> = 0L to null
        @JvmField var cacheIKSDKNativeDto: Pair<Long, IKSdkNativeDto?> = 0L to null
        @JvmField var cacheIKSDKBannerDto: Pair<Long, IKSdkBannerDto?> = 0L to null
        @JvmField var cacheIKSDKBannerInlineDto: Pair<Long, IKSdkBannerInlineDto?> = 0L to null
        @JvmField var cacheIKSDKBannerCollapseDto: Pair<Long, IKSdkBannerCollapseDto?> = 0L to null
        @JvmField var cacheIKSDKMRECDto: Pair<Long, IKSdkMRECDto?> = 0L to null
        /**
         * The default open-ad data is cached as the whole list, matching
         * IKSdkDbDAO.getAllOpenDefault.
         */
        @JvmField var cacheDataLocalDefault: Pair<Long, List<IKSdkDataOpLocalDto>?> = 0L to null

        fun setCacheIKSDKFirstAdDto(value: Pair<Long, IKSdkFirstAdDto?>) { cacheIKSDKFirstAdDto = value }
        fun setCacheIKSDKInterDto(value: Pair<Long, IKSdkInterDto?>) { cacheIKSDKInterDto = value }
        fun setCacheIKSDKNativeDto(value: Pair<Long, IKSdkNativeDto?>) { cacheIKSDKNativeDto = value }
        fun setCacheIKSDKBannerDto(value: Pair<Long, IKSdkBannerDto?>) { cacheIKSDKBannerDto = value }
        fun setCacheIKSDKBannerInlineDto(value: Pair<Long, IKSdkBannerInlineDto?>) { cacheIKSDKBannerInlineDto = value }
        fun setCacheIKSDKBannerCollapseDto(value: Pair<Long, IKSdkBannerCollapseDto?>) { cacheIKSDKBannerCollapseDto = value }
        fun setCacheIKSDKMRECDto(value: Pair<Long, IKSdkMRECDto?>) { cacheIKSDKMRECDto = value }
    }

    object AD {
        /**
         * One counter serves every screen, not one per placement, so a request from any screen
         * advances it.
         */
        @Volatile
        private var interRequests = 0

        /**
         * Counts a request to show an interstitial; it may show on every frequency-th request
         * since the last shown one (on each request when the screen sets no frequency).
         */
        fun checkInterAdFrequency(dto: IKSdkProdInterDetailDto): Boolean =
            ++interRequests >= (dto.frequency ?: 1)

        /**
         * The count only grows between resets. With frequency 3 the checks return false, false,
         * true, and keep returning true on the fourth and later requests until this runs. A
         * frequency of 0 or less acts like 1 and passes on the first request.
         */
        fun resetInterAdFrequency() {
            interRequests = 0
        }
    }
}
