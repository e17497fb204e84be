/*
 * Chooses the AdMob size for an inline banner from a per-screen size entry in the widget config.
 * When the entry is missing, incomplete, of an unknown type or throws, it falls back to an
 * adaptive size. getAdmobAdSize caches the last resolved size in oldAdSize. getAdSize looks up the
 * entry through findAdSize and branches on its adType. Several branches go through scaled, which
 * divides widths by the second value returned by calculatorAdSize. The AdSize builders in
 * adaptiveSize and normalSize run on Dispatchers.Default.
 */
package com.dortalor.android.sdk.mediation.admob

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.ad.CurrentOrientationAdSizeLambda
import com.google.ik_sdk.ad.InlineAdaptiveSizeLambda
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BannerInlineAdmob : BannerAdmob() {

    // region [Attributes]

    private var oldAdSize: AdSize? = null

    override val adFormatName: String
        get() = "banner_inline"

    // endregion

    // region [Override Implements]

    override suspend fun getAdmobAdSize(
        context: Context,
        screen: String?,
        viewSize: IKSdkViewSize?
    ): AdSize? {
        // Once any size is cached, a call with a null or blank screen reuses it instead of
        // querying the config again.
        if (oldAdSize != null && screen.isNullOrBlank()) {
            return oldAdSize ?: getAdSize(screen, context, viewSize)
        }
        // Every freshly resolved size replaces the cache, so a later call without a screen gets
        // whichever screen resolved last.
        return getAdSize(screen, context, viewSize).also { oldAdSize = it }
    }

    //endregion

    // region [Ext Functions]

    private suspend fun BannerInlineAdmob.getAdSize(screen: String?, context: Context, viewSize: IKSdkViewSize?): AdSize {
        // from item
        val adSizeDto = findAdSize(screen)
        // A missing repository or a missing entry both arrive here as null.
        if (adSizeDto == null) {
            return adaptiveSize(context)
        }

        // Any failure while resolving the configured size falls back to the adaptive size
        return try {
            // An adType not listed below yields null, which the trailing elvis turns into the
            // adaptive size.
            when (adSizeDto.adType) {
                "manual" -> {
                    val width = adSizeDto.width ?: 0
                    val height = adSizeDto.height ?: 0
                    // Both values must be non-zero and are passed unscaled; a zero in either one
                    // means the adaptive size is used.
                    if (width != 0 && height != 0) {
                        AdSize.getInlineAdaptiveBannerAdSize(width, height)
                    } else {
                        adaptiveSize(context)
                    }
                }

                "manual_width" -> {
                    val width = adSizeDto.width ?: 0
                    if (width != 0) {
                        // CUSTOM
                        scaled(context) { screenWidth, ratio ->
                            val adWidth = if (width <= 10) {
                                screenWidth
                            } else {
                                width
                            }
                            // A configured width of 10 or less is replaced by the width from
                            // calculatorAdSize before dividing. For example, width 360 with ratio
                            // 2.0 gives 180.
                            AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, (adWidth / ratio).toInt())
                        } ?: adaptiveSize(context)
                    } else {
                        adaptiveSize(context)
                    }
                }
                "manual_height" -> {
                    // Only the width is scaled; the configured height is used as given.
                    val height = adSizeDto.height ?: 0
                    if (height != 0) {
                        // CUSTOM
                        scaled(context) { width, ratio ->
                            AdSize.getInlineAdaptiveBannerAdSize((width / ratio).toInt(), height)
                        } ?: adaptiveSize(context)
                    } else {
                        adaptiveSize(context)
                    }
                }
                "manual_height_with_ad_width" -> {
                    // dac biet
                    val height = adSizeDto.height ?: 0
                    // The width comes from the host view rather than the config; it is divided by
                    // the ratio, while the configured height is not.
                    val width = viewSize?.width ?: 0
                    if (height != 0 && width != 0) {
                        // CUSTOM
                        scaled(context) { _, ratio ->
                            AdSize.getInlineAdaptiveBannerAdSize((width / ratio).toInt(), height)
                        } ?: adaptiveSize(context)
                    } else {
                        adaptiveSize(context)
                    }
                }

                "view_width" -> {
                    val width = viewSize?.width ?: 0
                    if (width != 0) {
                        // The view width goes to the adaptive builder unscaled.
                        adaptiveSize(context, width)
                    } else {
                        adaptiveSize(context)
                    }
                }
                "view_size" -> {
                    val width = viewSize?.width ?: 0
                    val height = viewSize?.height ?: 0
                    // Both view dimensions are scaled. For example, a 720x200 view with ratio 2.0
                    // gives 360x100.
                    if (width != 0 && height != 0) {
                        // CUSTOM
                        scaled(context) { _, ratio ->
                            AdSize.getInlineAdaptiveBannerAdSize((width / ratio).toInt(), (height / ratio).toInt())
                        } ?: adaptiveSize(context)
                    } else {
                        adaptiveSize(context)
                    }
                }

                "normal" -> {
                    normalSize(context)
                }
                "adaptive" -> {
                    adaptiveSize(context)
                }

                else -> null
            }
        } catch (e: Exception) {
            // Only Exception subclasses are caught here; any of them yields the adaptive size.
            adaptiveSize(context)
        } ?: adaptiveSize(context)
    }

    private suspend fun adaptiveSize(context: Context, screenWidth: Int = 0): AdSize {
        return withContext(context = Dispatchers.Default, block = CurrentOrientationAdSizeLambda(this, context, screenWidth))
    }
    suspend fun normalSize(context: Context, screenWidth: Int = 0): AdSize {
        return withContext(context = Dispatchers.Default, block = InlineAdaptiveSizeLambda(this, context, screenWidth))
    }

    private suspend fun findAdSize(itemName: String?): IKAdSizeDto? {
        // Without a repository instance, no config is consulted and the caller uses the adaptive
        // size.
        val repository = IKDataRepository.getInstance() ?: return null
        // A null itemName is handled here, but a blank one still goes through the named lookup
        // below.
        if (itemName == null) {
            // If there is no itemName, use the first inline banner item that has an ad size
            return repository.getConfigWidget()?.data?.firstOrNull { it.adFormat == IKAdFormat.BANNER_INLINE.value && it.adSize != null }?.adSize
        }
        return repository.getConfigWidget(itemName)?.adSize
    }

    private fun scaled(
        context: Context,
        block: (width: Int, density: Float) -> AdSize?,
    ): AdSize? {
        // Any throw from calculatorAdSize or the block becomes null, so callers fall back to the
        // adaptive size.
        return runCatching {
            val (width, density) = calculatorAdSize(context)
            // A zero density skips the block, which would otherwise divide by zero.
            if (density == 0f) AdSize.MEDIUM_RECTANGLE // default ad size
            else block.invoke(width, density)
        }.getOrNull()
    }

    // endregion
}
