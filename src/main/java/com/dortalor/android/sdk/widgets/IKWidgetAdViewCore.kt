/*
 * Hosts one ad slot as a FrameLayout with two child frames: adViewLayout, which receives the ad,
 * and mAdViewLoading, a placeholder drawn above it. Each load entry point records the screen and
 * listener, then launches on the main dispatcher, checks IKSdkUtilsCore.canShowAdAsync, reads the
 * screen's widget config from IKDataRepository and hands this view, the config and a listener
 * wrapper to a banner or native controller. Shown ads reach setCcAdView, which swaps the stored
 * holder, and native shows start autoReload, whose loop on ioScope calls reCallLoadAdCore, which
 * goes through loadAdCoreB1. destroyAd and dstrAdCheck tear everything down: they stop the reload
 * loop, cancel both scopes, drop listeners, destroy the ad SDK object and remove the child frames.
 */
package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.applovin.mediation.ads.MaxAdView
import com.fyber.fairbid.ads.banner.BannerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dortalor.android.sdk.IKSdkConstants
import com.dortalor.android.sdk.R
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKNativeTemplate
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.banner.IKBannerCollapseController
import com.dortalor.android.sdk.format.banner.IKBannerController
import com.dortalor.android.sdk.format.banner.IKBannerInlineController
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.applovin.IkObjectNativeMax
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkExt.addViewLifecycleCallback
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class IKWidgetAdViewCore
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Frame the ad content goes into; initViews creates it once, and each show clears it before
    // loading. loadAdFSCore re-adds it at full size. Its position as child 0 is what the
    // fixed-depth lookups in destroyAd(loadedAd) rely on.
    var adViewLayout: FrameLayout? = null
        private set
    // Native layout used by every native show. When it is null, getTempAdLayout supplies a
    // template and the result is stored back here, so only the first native show picks a template;
    // later shows reuse it even if nativeTemplate changes.
    var mAdLayout: IkmWidgetAdLayout? = null

    // Placeholder frame, added after adViewLayout so FrameLayout draws it on top; showShimmer
    // fills it and hideShimmer empties it.
    private var mAdViewLoading: FrameLayout? = null

    // A CoroutineScope built from only a dispatcher gets a plain Job, so uiScope.cancel() stops
    // its direct children. Launches that add their own SupervisorJob() to the context are not its
    // children and survive that cancel. The scope is a public var, so callers can swap in a new
    // one.
    var uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    // Runs the auto-reload loops. It is a val, so once a destroy cancels it, nothing in this class
    // creates a fresh one.
    internal val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // Each load entry point except loadAdFSCore resets this to false and isAdLoading to true; the
    // destroy paths clear both. The internal setters let the module's listener classes update
    // them.
    var isAdLoaded: Boolean = false
        internal set
    var isAdLoading: Boolean = false
        internal set
    // Only reCallLoadAdCore sets this to true; every other load entry point and both destroy paths
    // reset it.
    var isRecall = false
        private set
    // Set by both destroy paths and checked by setCcAdView, so an ad that arrives after teardown
    // is destroyed rather than stored. Nothing in this class sets it back to false.
    var isParentDestroy = false
    // Timestamp of the last auto-reload in milliseconds; 0 means checkReload has not yet run.
    // checkReload seeds it on its first call and resets it after each reload.
    private var lastAutoReload = 0L
    // Caller's listener for the current load; the early premium and visibility failures go
    // straight to it. Both destroy paths null it.
    internal var mCurrentListener: IKShowWidgetAdListener? = null
    // Caller's listener for a recall; it receives the premium failure directly, and both destroy
    // paths null it.
    internal var mCurrentRecallListener: IKShowWidgetAdListener? = null
    // Keeps reloadAd's polling loop alive. checkReload sets it before each reload, and the destroy
    // paths, or a null context, clear it so the loop exits at its next check.
    private var mAutoReload = false
    // Reload loop shared by every autoReload call.
    private var autoReloadJob: Job? = null
    var mEnableFullView = false

    // When false, showShimmer does nothing. The default placeholder built in initViews, and the
    // custom layout inflated by loadAdFSCore and showWithDisplayAdViewCore, are not gated by it.
    open var enableShimmer : Boolean = true
    // Custom placeholder layout; -1 means none. showShimmer prefers it over the per-format
    // default, while loadAdFSCore and showWithDisplayAdViewCore inflate only this layout and show
    // no default. initViews never reads it.
    @LayoutRes
    var mLoadingAdLayout = -1
    // Holder of the ad on screen. setCcAdView writes it 500 ms after the new ad arrives, and
    // destroyAd() sets it to null.
    private var currentAdView: IKSdkBaseLoadedAd<*>? = null
    // The setter routes through setCcAdView, so assigning null, or a holder whose loadedAd is
    // null, leaves the stored ad unchanged.
    var ccAdView: IKSdkBaseLoadedAd<*>?
        get() = currentAdView
        set(value) = setCcAdView(value)
    // Chooses the template getTempAdLayout inflates; loadAdCoreB1 switches it to BANNER_LAYOUT for
    // native-banner configs, and it stays that way afterwards.
    var nativeTemplate: IKNativeTemplate = IKNativeTemplate.NORMAL_LAYOUT
    // Screen id of the current load. reCallLoadAdCore reads the config under this name, and
    // loadAdCoreB1 overwrites it with the screen it resolved, which may be a backup screen.
    internal var mScreen: String = ""
    // Format label of the current show; it starts as "widget" and is set by each show branch
    // before its controller is called.
    internal var mCurrentAdFormat: String = "widget"

    companion object {
        const val TAG_LOG = "IkmWidgetAdView"
        /**
         * Screen name that loadAdCoreB1 falls back to when no config resolves. For example, screen
         * "home" with BANNER_COLLAPSE finds neither "home_bup_cl" nor BACKUP_BANNER_COLLAPSE, so
         * mScreen becomes "backup_banner" and the load fails with NO_SCREEN_ID_AD.
         */
        const val BACKUP_BANNER = "backup_banner"
        const val BACKUP_BANNER_INLINE = "backup_banner_inline"
        const val BACKUP_BANNER_COLLAPSE = "backup_banner_cl"
        const val BACKUP_MREC = "backup_mrec"
    }

    // Property initializers declared above run before this block, so adViewLayout is still null
    // here and initViews builds the children.
    init {
        initViews(context, attrs)
    }

    // Builds the ad frame and the placeholder frame, and fills the placeholder with a layout
    // chosen from the XML attribute, defaulting to the banner shimmer.
    private fun initViews(context: Context, attrs: AttributeSet?) {
        // Keeps a second call from adding another pair of frames.
        if (adViewLayout != null) return
        adViewLayout = FrameLayout(context).apply {
            id = R.id.ikWidgetAdLayoutView
        }
        mAdViewLoading = FrameLayout(context).apply {
            id = R.id.ikWidgetAdLoadingLayoutView
        }
        // Width MATCH_PARENT, height WRAP_CONTENT, centred; the slot's height follows its content
        // until loadAdFSCore switches both frames to MATCH_PARENT.
        addView(adViewLayout, centerLayoutParam())

        val inflater = LayoutInflater.from(context)
        // Used as is when the view is created from code without attributes.
        var loadingResId = R.layout.shimmer_loading_banner

        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.IKWidgetAdViewCore
            )
            try {
                loadingResId = a.getResourceId(
                    R.styleable.IKWidgetAdViewCore_ikwad_preview_layout, -1
                )
            } finally {
                // A TypedArray must be recycled after use; finally does this even if reading the
                // attribute throws.
                a.recycle()
            }

            // getResourceId returns the given default, -1, when ikwad_preview_layout is absent, so
            // an XML view without the attribute still gets the banner shimmer.
            if (loadingResId == -1) {
                loadingResId = R.layout.shimmer_loading_banner
            }
        }
        // Passing the parent with attachToRoot false makes the root's layout_* attributes produce
        // FrameLayout params without adding the view yet; it is added once the frame is in place.
        val inflate = inflater.inflate(loadingResId, mAdViewLoading, false)
        addView(mAdViewLoading, centerLayoutParam())
        // Any failure while adding is swallowed, which leaves the placeholder empty instead of
        // crashing construction.
        try {
            mAdViewLoading?.addView(inflate)
        } catch (_: Throwable) {
        }
        // FrameLayout's constructor has already applied any android:background from XML, so the
        // default ad background is used only when none was given.
        if (background == null) this.setBackgroundResource(R.color.color_ads_bg)
    }

    // Params for the ad and placeholder frames in their default, content-height form.
    private fun centerLayoutParam(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    // Full-size variant used by loadAdFSCore, so a full-screen native fills the whole slot.
    private fun centerFullLayoutParam(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    // The message text is built only when IKLogs invokes the lambda handed to it.
    fun showLogD(tagName: String, message: () -> String) {
        IKLogs.d("WidgetAdView") { "[$tagName]: ${message.invoke()}" }
    }

    // Inflates the native template matching nativeTemplate and binds its asset views; it returns
    // null when the layout root is not an IkmWidgetAdLayout, and callers report that as
    // VIEW_GROUP_NULL.
    internal fun getTempAdLayout(): IkmWidgetAdLayout? {
        val layoutInflater = LayoutInflater.from(context)
        val layoutResId = when (nativeTemplate) {
            IKNativeTemplate.NORMAL_LAYOUT -> R.layout.ik_temp_native_normal
            IKNativeTemplate.EXIT_LAYOUT -> R.layout.ik_temp_native_exit
            IKNativeTemplate.BANNER_LAYOUT -> R.layout.ik_temp_native_banner_normal
        }
        // With a null root, the template root's own layout_* attributes are not applied; the
        // controller that receives it decides its placement.
        return (layoutInflater.inflate(
            layoutResId,
            null,
            false
        ) as? IkmWidgetAdLayout)?.apply {
            // NORMAL and EXIT templates use the same view ids in different layouts; only the
            // banner template has its own ids.
            when (nativeTemplate) {
                IKNativeTemplate.NORMAL_LAYOUT -> {
                    titleView = findViewById(R.id.tempNative_headline)
                    bodyView = findViewById(R.id.tempNative_body)
                    callToActionView = findViewById(R.id.tempNative_call_to_action)
                    iconView = findViewById(R.id.tempNative_app_icon)
                    mediaView = findViewById(R.id.tempNative_media)
                }

                IKNativeTemplate.EXIT_LAYOUT -> {
                    titleView = findViewById(R.id.tempNative_headline)
                    bodyView = findViewById(R.id.tempNative_body)
                    callToActionView = findViewById(R.id.tempNative_call_to_action)
                    iconView = findViewById(R.id.tempNative_app_icon)
                    mediaView = findViewById(R.id.tempNative_media)
                }

                IKNativeTemplate.BANNER_LAYOUT -> {
                    titleView = findViewById(R.id.tempNativeBanner_headline)
                    bodyView = findViewById(R.id.tempNativeBanner_body)
                    callToActionView = findViewById(R.id.tempNativeBanner_call_to_action)
                    iconView = findViewById(R.id.tempNativeBanner_app_icon)
                    // The native banner template has no media view, so the controller gets null
                    // for it.
                    mediaView = null
                }
            }
        }
    }

    // Fixed-screen banner load under the screen id "bn_s_adw". With no repository or no stored
    // config, it falls back to a banner config built here for the same screen.
    @MainThread
    fun loadSAWAdCore(adListener: IKShowWidgetAdListener?) {
        mScreen = "bn_s_adw"

        isAdLoaded = false
        isAdLoading = true
        isRecall = false
        showLogD("loadSAWAd", { "start load (secondary api widget banner)" })
        mCurrentListener = adListener
        uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            // A premium (no-ads) user ends the load here; the failure goes straight to the
            // caller's listener and skips the wrapper's handling.
            if (!IKSdkUtilsCore.canShowAdAsync()) {
                showLogD(
                    "loadSAWAd",
                    { "Load Ad secondary api widget fail. Error: ${IKSdkErrorCode.USER_PREMIUM.message}" })
                mCurrentListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
                return@launchWithSupervisorJob
            }
            // Only GONE stops the load; an INVISIBLE view still loads.
            if (visibility == GONE) {
                showLogD(
                    "loadSAWAd",
                    { "Load Ad secondary api widget fail. Error: ${IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE.message}" })
                mCurrentListener?.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
                return@launchWithSupervisorJob
            }

            //Tracking
            IKSdkTrackingHelper.trackingSdkShowAd("widget", "pre_show", mScreen)
            // The same pre-show event is tracked under both "widget" and "banner".
            IKSdkTrackingHelper.trackingSdkShowAd("banner", "pre_show", mScreen)
            val adListener2 = LoadSawAdListener(this@IKWidgetAdViewCore)
            //start load
            val configDto = IKDataRepository.getInstance()?.getConfigWidget(
                mScreen,
                IKAdFormat.BANNER
            ) ?: IKSdkProdWidgetDetailDto(mScreen, IKAdFormat.BANNER.value, null, false, true)
            // Both frames are emptied before the enable check, so a disabled config still leaves
            // the slot blank with no placeholder. No shimmer is shown on this path.
            adViewLayout?.removeAllViews()
            mAdViewLoading?.removeAllViews()

            if (configDto.enable != true) {
                adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                return@launchWithSupervisorJob
            }

            // The controller receives this whole view, not adViewLayout, together with
            // SawSdkShowListener wrapping LoadSawAdListener.
            IKBannerController.showAd(
                mScreen, this@IKWidgetAdViewCore,
                configDto, SawSdkShowListener(this@IKWidgetAdViewCore, adListener2)
            )
        }
    }

    // Full-screen native load. It rebuilds the children at full size and leaves isAdLoaded,
    // isAdLoading and isRecall untouched, unlike the other load entry points.
    @MainThread
    fun loadAdFSCore(layoutAd: IkmWidgetAdLayout, screen: String, callback: IKShowWidgetAdListener?) {
        showLogD("loadAdFS", { "start load (1)" })
        // The fresh loading frame is added after adViewLayout below, at full size, so
        // mLoadingAdLayout inflated later into this frame is drawn above the ad.
        mAdViewLoading = FrameLayout(context).apply {
            id = R.id.ikWidgetAdLoadingLayoutView
        }
        // The layoutAd passed in becomes mAdLayout, so it replaces any layout from an earlier
        // native show.
        mScreen = screen
        mCurrentListener = callback
        mAdLayout = layoutAd
        // Drops the old placeholder frame for good; adViewLayout keeps its contents until the
        // config checks below pass.
        removeAllViews()
        addView(adViewLayout, centerFullLayoutParam())
        addView(mAdViewLoading, centerFullLayoutParam())
        uiScope.launch(Dispatchers.Main) {
            if (!IKSdkUtilsCore.canShowAdAsync()) {
                showLogD(
                    "loadAdFS",
                    { "Load Ad native full fail. Error: ${IKSdkErrorCode.USER_PREMIUM.message}" })
                mCurrentListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
                return@launch
            }

            //Tracking
            IKSdkTrackingHelper.trackingSdkShowAd("widget", "ad_placement", screen)
            val adListener2 = FullScreenAdListener(this@IKWidgetAdViewCore, screen)

            if (visibility == GONE) {
                adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
                return@launch
            }

            // A NATIVE_FULL config for the screen wins; otherwise its NATIVE config is used. For
            // example, a screen with only a native config still shows full-screen, using that
            // config.
            var configDto = IKDataRepository.getInstance()
                ?.getConfigWidget(screen, IKAdFormat.NATIVE_FULL)
            if (configDto == null)
                configDto = IKDataRepository.getInstance()
                    ?.getConfigWidget(screen, IKAdFormat.NATIVE)

            if (configDto == null) {
                adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                return@launch
            }

            if (configDto.enable != true) {
                adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                return@launch
            }

            // Reached only with an enabled config, so failed lookups leave the earlier ad in
            // place.
            adViewLayout?.removeAllViews()

            // Only a custom placeholder is shown here; with mLoadingAdLayout at -1, the new
            // full-size placeholder frame stays empty.
            if (mLoadingAdLayout != -1) {
                mAdViewLoading?.removeAllViews()
                LayoutInflater.from(context).inflate(
                    mLoadingAdLayout, mAdViewLoading, true
                )
            }

            mCurrentAdFormat = "native_full"
            IKSdkTrackingHelper.trackingSdkShowAd("native_full", "pre_show", screen)
            // mAdLayout was set to layoutAd before launch, so the template is used only if
            // mAdLayout was cleared before this coroutine ran on the main thread.
            val adLayout = (mAdLayout ?: getTempAdLayout()) ?: run {
                val errorDto = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                IKSdkTrackingHelper.trackingSdkShowAd(
                    "native_full",
                    "show_failed",
                    screen,
                    "error_code" to errorDto.code.toString(),
                    "message" to errorDto.message
                )
                adListener2.onAdShowFail(errorDto)
                return@launch
            }
            mAdLayout = adLayout
            IKNativeFullScreenController.showAd(
                screen, this@IKWidgetAdViewCore, adLayout, configDto,
                FullScreenSdkShowListener(this@IKWidgetAdViewCore, adListener2, screen)
            )
        }
    }

    // General load entry point for a screen; the format-specific work happens in showWidgetAdCore
    // with ScreenAdListener wrapping the caller's listener.
    @MainThread
    fun loadAdCore(screen: String, adListener: IKShowWidgetAdListener?) {
        mScreen = screen

        isAdLoaded = false
        isAdLoading = true
        isRecall = false
        mCurrentListener = adListener
        showLogD("loadAd", { "[$screen] load ad" })
        // The added SupervisorJob() becomes this coroutine's parent, so uiScope.cancel() does not
        // stop a load already in flight.
        uiScope.launch(Dispatchers.Main + SupervisorJob()) {
            if (!IKSdkUtilsCore.canShowAdAsync()) {
                showLogD(
                    "loadAd",
                    { "[$screen] Load Ad core fail. Error: ${IKSdkErrorCode.USER_PREMIUM.message}" })
                mCurrentListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
                return@launch
            }

            //Tracking
            IKSdkTrackingHelper.trackingSdkShowAd("widget", "pre_show", screen)
            val adListener2 = ScreenAdListener(this@IKWidgetAdViewCore, screen)
            // The screen's own config picks the format; loadAdCoreB1 (backup configs) is the
            // fallback the show listeners call.
            showWidgetAdCore(adListener2, screen)
        }
    }

    // Loads a backup or recall config and shows it by that config's own format. The caller's
    // listener is wrapped in SdkAdListenerWrapper and is not stored in mCurrentListener.
    @MainThread
    fun loadAdCoreB1(currentScreen: String, adFormat: IKAdFormat, adListener: IKShowWidgetAdListener?) {
        showLogD("loadAdCoreB1", { "start load (2) [$adFormat] $currentScreen" })
        isAdLoaded = false
        isAdLoading = true
        isRecall = false
        uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            if (!IKSdkUtilsCore.canShowAdAsync()) {
                showLogD(
                    "loadAdCoreB1",
                    { "[$adFormat][$currentScreen] Load Ad core fail. Error: ${IKSdkErrorCode.USER_PREMIUM.message}" })
                adListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
                return@launchWithSupervisorJob
            }

            // Stays null when the repository is missing or holds no matching screen; the failure
            // is reported only after tracking and the visibility check.
            val configDto: IKSdkProdWidgetDetailDto?

            when (adFormat) {
                // Only BANNER_INLINE, MREC and BANNER_COLLAPSE resolve a backup config. The
                // screen-specific backup is tried first, then the shared one. For example, screen
                // "home" with MREC tries "home_bup_inline", then BACKUP_BANNER_INLINE. Every other
                // format (a recall of a banner or native screen) takes the screen's own config.
                IKAdFormat.BANNER_INLINE, IKAdFormat.MREC -> {
                    configDto = IKDataRepository.getInstance()
                        ?.getConfigWidget("${currentScreen}_bup_inline") ?: IKDataRepository.getInstance()
                        ?.getConfigWidget(BACKUP_BANNER_INLINE)
                }

                IKAdFormat.BANNER_COLLAPSE -> {
                    configDto = IKDataRepository.getInstance()
                        ?.getConfigWidget("${currentScreen}_bup_cl") ?: IKDataRepository.getInstance()
                        ?.getConfigWidget(BACKUP_BANNER_COLLAPSE)
                }

                else -> {
                    configDto = IKDataRepository.getInstance()?.getConfigWidget(currentScreen)
                }
            }

            // The resolved config's screen name is used for tracking, controllers and mScreen from
            // here on.
            val updateScreen = configDto?.screenName ?: BACKUP_BANNER

            showLogD(
                "loadAdCoreB1",
                { "[$adFormat] reload new screen: ($updateScreen)" })

            // A later reCallLoadAdCore reads its config under this new name, so once a backup has
            // shown, recalls keep using the backup screen.
            mScreen = updateScreen
            //Tracking
            IKSdkTrackingHelper.trackingSdkShowAd("widget", "pre_show", updateScreen)
            val adListener2 =
                SdkAdListenerWrapper(this@IKWidgetAdViewCore, adListener, updateScreen, adFormat)

            // Checked after the config lookup and tracking, so a GONE view still records pre_show
            // under the resolved screen.
            if (visibility == GONE) {
                adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
                return@launchWithSupervisorJob
            }

            if (configDto == null) {
                adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                return@launchWithSupervisorJob
            }

            if (configDto.enable != true) {
                adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                return@launchWithSupervisorJob
            }

            adViewLayout?.removeAllViews()
            showLogD("loadAdCoreB1", { "[$adFormat] show with id load: $updateScreen (${configDto.adFormat})" })
            // The branch follows the config's adFormat string, not the adFormat argument. For
            // example, a "home_bup_cl" config whose format is banner goes to IKBannerController.
            when (configDto.adFormat) {
                IKAdFormat.BANNER.value -> {
                    showShimmer(IKAdFormat.BANNER)
                    mCurrentAdFormat = "banner"
                    IKSdkTrackingHelper.trackingSdkShowAd("banner", "pre_show", updateScreen)
                    IKBannerController.showAd(
                        updateScreen, this@IKWidgetAdViewCore, configDto,
                        BannerAdListener(
                            this@IKWidgetAdViewCore, configDto, adListener2, updateScreen
                        )
                    )
                }

                // MREC configs share the inline banner path and its taller native shimmer.
                IKAdFormat.BANNER_INLINE.value, IKAdFormat.MREC.value -> {
                    showShimmer(IKAdFormat.BANNER_INLINE)
                    mCurrentAdFormat = "banner_inline"

                    IKSdkTrackingHelper.trackingSdkShowAd(
                        "banner_inline", "pre_show", updateScreen
                    )
                    IKBannerInlineController.showAd(
                        updateScreen, this@IKWidgetAdViewCore, configDto,
                        InlineBannerAdListener(
                            this@IKWidgetAdViewCore, configDto, adListener2, updateScreen
                        )
                    )
                }

                IKAdFormat.BANNER_COLLAPSE.value -> {
                    showShimmer(IKAdFormat.BANNER_COLLAPSE)
                    mCurrentAdFormat = "banner_collapse"
                    IKSdkTrackingHelper.trackingSdkShowAd(
                        "banner_collapse", "pre_show", updateScreen
                    )
                    IKBannerCollapseController.showAd(
                        updateScreen, this@IKWidgetAdViewCore, configDto,
                        CollapseBannerAdListener(
                            this@IKWidgetAdViewCore, adListener2, updateScreen
                        )
                    )
                }

                // showNativeNormal shows its own shimmer and tracking, and starts auto-reload once
                // the ad is shown.
                IKAdFormat.NATIVE.value -> {
                    showNativeNormal(updateScreen, adListener2, configDto)
                }

                IKAdFormat.NATIVE_BANNER.value -> {
                    showShimmer(IKAdFormat.NATIVE_BANNER)
                    mCurrentAdFormat = "native_banner"

                    IKSdkTrackingHelper.trackingSdkShowAd("native", "pre_show", updateScreen)
                    // Set before the layout lookup, but it affects only a freshly inflated
                    // template; an existing mAdLayout is reused as it is.
                    nativeTemplate = IKNativeTemplate.BANNER_LAYOUT
                    val adLayout = (mAdLayout ?: getTempAdLayout()) ?: run {
                        val errorDto = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                        IKSdkTrackingHelper.trackingSdkShowAd(
                            "native",
                            "show_failed",
                            updateScreen,
                            "error_code" to errorDto.code.toString(),
                            "message" to errorDto.message
                        )
                        adListener2.onAdShowFail(errorDto)
                        return@launchWithSupervisorJob
                    }
                    mAdLayout = adLayout
                    IKNativeController.showAd(
                        updateScreen,
                        this@IKWidgetAdViewCore,
                        adLayout,
                        configDto,
                        WidgetAdShowListener(
                            this@IKWidgetAdViewCore,
                            configDto,
                            adListener2,
                            updateScreen
                        )
                    )
                }

                else -> {
                    // Any other format string, including null, ends here.
                    showLogD("loadAdCoreB1", { "[$adFormat] show fail with id: $updateScreen" })
                    // The NO_DATA failure is posted as a separate coroutine instead of being
                    // delivered inline.
                    uiScope.launchWithSupervisorJob(Dispatchers.Main) {
                        adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA))
                    }
                }
            }
        }
    }

    // Shows a standard native ad into mAdLayout, or into a template when mAdLayout is null. Its
    // callbacks are forwarded to adListener2 on the main dispatcher.
    internal fun showNativeNormal(
        updateScreen: String,
        adListener2: IKShowWidgetAdListener,
        configDto: IKSdkProdWidgetDetailDto,
    ) {
        showShimmer(IKAdFormat.NATIVE)
        mCurrentAdFormat = "native"
        IKSdkTrackingHelper.trackingSdkShowAd("native", "pre_show", updateScreen)
        val adLayout = (mAdLayout ?: getTempAdLayout()) ?: run {
            val errorDto = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
            IKSdkTrackingHelper.trackingSdkShowAd(
                "native",
                "show_failed",
                updateScreen,
                "error_code" to errorDto.code.toString(),
                "message" to errorDto.message
            )
            adListener2.onAdShowFail(errorDto)
            return
        }
        // Stored so the next native show, and destroyAd's NativeAdView lookup, use the same
        // layout.
        mAdLayout = adLayout
        IKNativeController.showAd(
            updateScreen, this@IKWidgetAdViewCore, adLayout, configDto,
            object : IKSdkShowWidgetAdListener {
                // Clicks are forwarded unchanged and are not tracked here.
                override fun onAdClick() {
                    uiScope.launchWithSupervisorJob(Dispatchers.Main) {
                        adListener2.onAdClick()
                    }
                }

                // The forward is posted, while the show_failed event is tracked right away, so
                // tracking happens before the listener runs.
                override fun onAdShowFail(error: IKAdError) {
                    uiScope.launchWithSupervisorJob(Dispatchers.Main) {
                        adListener2.onAdShowFail(error)
                    }
                    IKSdkTrackingHelper.trackingSdkShowAd(
                        "native",
                        "show_failed",
                        updateScreen,
                        "error_code" to error.code.toString(),
                        "message" to error.message
                    )
                }

                // The new ad is stored and the caller notified in one posted block; autoReload
                // runs in the callback itself, outside that block.
                override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                    uiScope.launchWithSupervisorJob {
                        setCcAdView(adData)
                        adListener2.onAdShowed()
                    }
                    // Runs on every successful show, and each run registers new attach, detach and
                    // lifecycle callbacks; the shared autoReloadJob keeps at most one loop from
                    // the latest registration.
                    autoReload(configDto)
                }

                // A controller reload swaps the stored ad without calling adListener2 again.
                override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
                    super.onAdReloaded(adData)
                    uiScope.launchWithSupervisorJob(Dispatchers.Main) {
                        setCcAdView(adData)
                    }
                }
            })
    }

    // Replaces the stored ad holder with a newly shown one, destroying the previous ad object
    // first.
    internal fun setCcAdView(adData: IKSdkBaseLoadedAd<*>?) {
        adData?.loadedAd ?: return
        // The coroutine is given its own SupervisorJob, so it is not a child of uiScope's job and
        // uiScope.cancel() does not stop it. The previous ad object is destroyed first, and the
        // new one is stored only 500 ms later, or destroyed if the parent was destroyed by then.
        // Until then, currentAdView still refers to the destroyed holder.
        uiScope.launch(Dispatchers.Main + SupervisorJob()) {
            destroyAdObject(currentAdView)
            delay(500)
            if (isParentDestroy) destroyAd(adData) else currentAdView = adData
        }
        // When called after teardown, destroyAd() runs again right away; the coroutine above has
        // its own SupervisorJob, so it still runs and destroys adData after its delay.
        if(isParentDestroy){
            destroyAd()
        }
    }

    // Reloads the current screen without resetting isAdLoaded, so the ad on screen counts as
    // loaded while the recall runs; reloadAd calls this with a null listener.
    @MainThread
    fun reCallLoadAdCore(listener: IKShowWidgetAdListener?) {
        showLogD("reCallLoadAd", { "start load (3)" })
        this.mCurrentRecallListener = listener
        this.isRecall = true
        isAdLoading = true
        // The premium check and tracking run in this detached coroutine; the config lookup is
        // posted as a further coroutine on uiScope.
        this.uiScope.launch(Dispatchers.Main + SupervisorJob()) {
            if (!IKSdkUtilsCore.canShowAdAsync()) {
                showLogD(
                    "reCallLoadAd",
                    { "Re Load Ad core fail. Error: ${IKSdkErrorCode.USER_PREMIUM.message}" })
                mCurrentRecallListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
                return@launch
            }

            //Tracking
            IKSdkTrackingHelper.trackingSdkShowAd(
                "widget",
                "pre_show",
                mScreen,
                "recall_ad" to "yes"
            )
            val adListener2 = ReCallSdkAdListener(this@IKWidgetAdViewCore)
            // This lookup runs on uiScope itself, so if uiScope has been cancelled in the
            // meantime, the recall stops here.
            uiScope.launchWithSupervisorJob(Dispatchers.Main) {
                val configDto = IKDataRepository.getInstance()?.getConfigWidget(mScreen)
                if (configDto == null) {
                    adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                    return@launchWithSupervisorJob
                }
                // The recall uses the screen's own config format. For example, mScreen "home" with
                // a banner config reaches the else branch of loadAdCoreB1, which reads the "home"
                // config again. The caller's listener reaches loadAdCoreB1 only through
                // ReCallSdkAdListener.
                loadAdCoreB1(mScreen, IKAdFormat.forValue(configDto.adFormat), adListener2)
            }
        }
    }

    // Shows a native ad through a given IkmDisplayWidgetAdView; no shimmer is shown, only the
    // custom placeholder when one is set.
    fun showWithDisplayAdViewCore(screen: String, displayWidgetAdView: IkmDisplayWidgetAdView, adListener: IKShowWidgetAdListener?) {
        showLogD("showWithDisplayAdView", { "start load" })

        mScreen = screen
        isAdLoaded = false
        isAdLoading = true
        isRecall = false
        mCurrentListener = adListener
        this.uiScope.launch(Dispatchers.Main) {
            if (!IKSdkUtilsCore.canShowAdAsync()) {
                mCurrentListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
                showLogD(
                    "showWithDisplayAdView",
                    { "show fail. Error: ${IKSdkErrorCode.USER_PREMIUM.message}" })
                return@launch
            }

            // Tracked before the visibility check, so a GONE view still records pre_show.
            IKSdkTrackingHelper.trackingSdkShowAd("native", "pre_show", screen)
            val adListener2 = SdkAdListener(this@IKWidgetAdViewCore, screen)
            if (visibility == GONE) {
                adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
                return@launch
            }

            val configDto = IKDataRepository.getInstance()?.getConfigWidget(screen)
            if (configDto == null) {
                adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                return@launch
            }
            if (configDto.enable != true) {
                adListener2.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                return@launch
            }
            adViewLayout?.removeAllViews()
            // attachToRoot true adds the inflated placeholder straight into the frame.
            if (mLoadingAdLayout != -1) {
                mAdViewLoading?.removeAllViews()
                LayoutInflater.from(context).inflate(
                    mLoadingAdLayout, mAdViewLoading, true
                )
            }
            // An existing mAdLayout is reused; otherwise a template for the current nativeTemplate
            // is inflated.
            val adLayout = (mAdLayout ?: getTempAdLayout()) ?: run {

                val errorDto = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                IKSdkTrackingHelper.trackingSdkShowAd(
                    "native",
                    "show_failed",
                    screen,
                    "error_code" to errorDto.code.toString(),
                    "message" to errorDto.message
                )
                adListener2.onAdShowFail(errorDto)
                return@launch
            }
            mAdLayout = adLayout
            IKNativeController.showWithDisplayAdView(
                screen,
                this@IKWidgetAdViewCore,
                adLayout,
                displayWidgetAdView,
                DisplayAdShowListener(
                    this@IKWidgetAdViewCore,
                    adListener2,
                    screen
                )
            )

        }
    }

    // Destroys the stored ad unless it is a display-view or backup ad. currentAdView keeps
    // pointing at the destroyed holder.
    fun destroyOldAd() {
        if(currentAdView?.isDisplayAdView() == true || currentAdView?.isBackup() == true){
            return
        }
        destroyAd(currentAdView)
    }

    // Destroys only the ad SDK object, without detaching views; setCcAdView calls it before
    // storing the next ad. Display-view and backup holders are left alone.
    private fun destroyAdObject(loadedAd: IKSdkBaseLoadedAd<*>?) {
        (loadedAd) ?: return
        if (loadedAd.isDisplayAdView()) {
            return
        }
        if (loadedAd.isBackup()) {
            return
        }
        // Detaching the listener first keeps callbacks from the ad being destroyed out of the
        // wrappers.
        loadedAd.removeListener()
        // Google NativeAd, AdView and AdManagerAdView, Fyber BannerView and AppLovin MaxAdView are
        // destroyed directly; an IkObjectNativeMax is destroyed through its loader. Each call sits
        // in its own try, so an SDK exception is ignored.
        when (val loadedAdv = loadedAd.loadedAd) {
            is NativeAd -> {
                try {
                    (loadedAdv as NativeAd).destroy()
                } catch (_: Throwable) {
                }
            }

            is AdView -> {
                try {
                    (loadedAdv as AdView).destroy()
                } catch (_: Throwable) {
                }
            }

            is BannerView -> {
                try {
                    (loadedAdv as BannerView).destroy()
                } catch (_: Throwable) {
                }
            }

            is IkObjectNativeMax -> {
                try {
                    (loadedAdv as IkObjectNativeMax).loader.destroy(loadedAdv.adData)
                } catch (_: Throwable) {
                }
            }

            is MaxAdView -> {
                try {
                    (loadedAdv as MaxAdView).destroy()
                } catch (_: Throwable) {
                }
            }

            is AdManagerAdView -> {
                try {
                    (loadedAdv as AdManagerAdView).destroy()
                } catch (_: Throwable) {
                }
            }

            else -> {

            }
        }
        // Clearing the reference makes a second destroy on the same holder fall to the empty else
        // branch.
        loadedAd.loadedAd = null
        loadedAd.removeListener()
    }

    // Full teardown of one holder: it detaches the ad view from its parent, destroys the SDK
    // object and also destroys matching ad views found at fixed depths under this view. Unlike
    // destroyAdObject, it does not skip display-view holders.
    private fun destroyAd(loadedAd: IKSdkBaseLoadedAd<*>?) {
        (loadedAd) ?: return
        // Backup holders are never destroyed here, whichever caller passes them in.
        if (loadedAd.isBackup()) {
            return
        }
        loadedAd.removeListener()
        when (val loadedAdv = loadedAd.loadedAd) {
            is NativeAd -> {
                try {
                    // A native ad is shown inside a NativeAdView that is the parent of mAdLayout;
                    // that NativeAdView is removed from its own parent first.
                    if (mAdLayout?.parent is NativeAdView && (mAdLayout?.parent as? NativeAdView)?.parent != null) {
                        ((mAdLayout?.parent as? NativeAdView)?.parent as? ViewGroup)?.removeView(
                            (mAdLayout?.parent as? NativeAdView)
                        )
                    }
                } catch (_: Throwable) {
                }

                // Besides the NativeAd, it destroys a NativeAdView at depth two or three. For
                // example, this view → adViewLayout (child 0) → NativeAdView is found by the first
                // lookup, and one extra wrapper level by the last.
                try {
                    (loadedAdv as NativeAd).destroy()
                    ((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? NativeAdView)?.destroy()
                    ((mAdLayout?.parent as? NativeAdView))?.destroy()
                    (((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? NativeAdView)?.destroy()
                } catch (_: Throwable) {
                }
            }

            is AdView -> {
                try {
                    // Detached first so the destroyed view is no longer in the hierarchy.
                    if ((loadedAdv as AdView).parent != null) {
                        ((loadedAdv).parent as? ViewGroup)?.removeView(loadedAdv)
                    }
                } catch (_: Throwable) {
                }

                // The same depth-two and depth-three lookups as the native case, here for AdView;
                // the other banner types below follow this pattern.
                try {
                    (loadedAdv as AdView).destroy()
                    ((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? AdView)?.destroy()
                    (((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? AdView)?.destroy()
                } catch (_: Throwable) {
                }
            }

            is BannerView -> {
                try {
                    if ((loadedAdv as BannerView).parent != null) {
                        ((loadedAdv).parent as? ViewGroup)?.removeView(loadedAdv)
                    }
                } catch (_: Throwable) {
                }

                try {
                    (loadedAdv as BannerView).destroy()
                    (((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? BannerView))?.destroy()
                    (((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? BannerView)?.destroy()
                } catch (_: Throwable) {
                }
            }

            is IkObjectNativeMax -> {
                // Native ads from IkObjectNativeMax have no view here to detach; only the loader
                // is asked to destroy the ad data.
                try {
                    (loadedAdv as IkObjectNativeMax).loader.destroy(loadedAdv.adData)
                } catch (_: Throwable) {
                }
            }

            is MaxAdView -> {
                try {
                    if ((loadedAdv as MaxAdView).parent != null) {
                        ((loadedAdv).parent as? ViewGroup)?.removeView(loadedAdv)
                    }
                } catch (_: Throwable) {
                }

                try {
                    (loadedAdv as MaxAdView).destroy()
                    (((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? MaxAdView))?.destroy()
                    (((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? MaxAdView)?.destroy()
                } catch (_: Throwable) {
                }
            }

            is AdManagerAdView -> {
                try {
                    if ((loadedAdv as AdManagerAdView).parent != null) {
                        ((loadedAdv).parent as? ViewGroup)?.removeView(loadedAdv)
                    }
                } catch (_: Throwable) {
                }

                try {
                    (loadedAdv as AdManagerAdView).destroy()
                    ((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? AdManagerAdView)?.destroy()
                    (((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? AdManagerAdView)?.destroy()
                } catch (_: Throwable) {
                }
            }

            else -> {

            }
        }
        loadedAd.loadedAd = null
        loadedAd.removeListener()
    }

    // Teardown that leaves display-view and backup ads undestroyed and keeps currentAdView and its
    // listener set.
    @MainThread
    fun dstrAdCheck() {
        isParentDestroy = true

        isRecall = false

        isAdLoaded = false
        isAdLoading = false
        // Both conditions are needed: a holder that is a display view or a backup is kept.
        if(currentAdView?.isDisplayAdView() != true && currentAdView?.isBackup() != true){
            destroyAd(currentAdView)
        }
        // After cancel, uiScope starts nothing new unless the scope is replaced; it is a public
        // var. The reload loop is stopped through mAutoReload and ioScope as well.
        mAutoReload = false
        uiScope.cancel()
        ioScope.cancel()
        mCurrentListener = null
        mCurrentRecallListener = null
        mAdLayout?.removeAllViews()
        mAdViewLoading?.removeAllViews()
        removeAllViews()
    }

    // Teardown that destroys any non-backup current ad, including a display-view ad, and clears
    // currentAdView.
    @MainThread
    fun destroyAd() {
        // Cleared first, so a reloadAd loop still polling exits at its next check.
        mAutoReload = false

        isParentDestroy = true

        isRecall = false

        isAdLoaded = false
        isAdLoading = false
        // A backup holder survives this call, yet the reference is still dropped two lines below.
        destroyAd(currentAdView)
        currentAdView?.removeListener()
        currentAdView = null
        uiScope.cancel()
        ioScope.cancel()
        mCurrentListener = null
        mCurrentRecallListener = null
        mAdLayout?.removeAllViews()
        mAdViewLoading?.removeAllViews()
        removeAllViews()
    }

    // Empties the placeholder in a coroutine rather than immediately.
    @MainThread
    fun hideShimmer() {
        showLogD("hideShimmer", { "Stop showShimmer" })
        uiScope.launchWithSupervisorJob {
            mAdViewLoading?.removeAllViews()
        }
    }

    // Fills the placeholder for the given format, with the custom layout taking priority over the
    // per-format defaults.
    @MainThread
    internal fun showShimmer(adFormat: IKAdFormat) {
        if (!enableShimmer) return
        showLogD("showShimmer", { "start show shimmer format: $adFormat" })
        uiScope.launchWithSupervisorJob {
            mAdViewLoading?.removeAllViews()
            var loadingAdView: View?
            if (mLoadingAdLayout != -1) {
                showLogD("showShimmer", { "start show shimmer custom format: $adFormat" })
                loadingAdView = LayoutInflater.from(context).inflate(
                    mLoadingAdLayout, mAdViewLoading, false
                )
            } else {
                // MREC and inline banners get the native-sized shimmer; collapse and unlisted
                // formats get the banner one.
                val loadingResId = when (adFormat) {
                    IKAdFormat.BANNER -> R.layout.shimmer_loading_banner
                    IKAdFormat.NATIVE -> R.layout.shimmer_loading_native
                    IKAdFormat.NATIVE_BANNER -> R.layout.shimmer_loading_native_banner
                    IKAdFormat.MREC -> R.layout.shimmer_loading_native
                    IKAdFormat.BANNER_INLINE -> R.layout.shimmer_loading_native
                    IKAdFormat.BANNER_COLLAPSE -> R.layout.shimmer_loading_banner
                    else -> R.layout.shimmer_loading_banner
                }

                showLogD(
                    "showShimmer",
                    { "start show shimmer default format: $adFormat" })

                loadingAdView = LayoutInflater.from(context).inflate(
                    loadingResId, mAdViewLoading, false
                )
            }
            // Failures while adding are swallowed, so the placeholder stays empty.
            try {
                mAdViewLoading?.addView(loadingAdView)
            } catch (_: Throwable) {
            }
        }
    }

    // Starts periodic reloads for a shown ad when the config's interval is long enough, tied to
    // attach, detach and the lifecycle callbacks.
    internal fun autoReload(configDto: IKSdkProdWidgetDetailDto) {
        // A missing reloadTime counts as 0; loops start only when the value is at least
        // MIN_TIME_RELOAD.
        val reloadTime = configDto.reloadTime ?: 0L
        if (reloadTime >= IKSdkConstants.MIN_TIME_RELOAD) {
            // The job is shared by all calls, so a loop started by an earlier autoReload call is
            // replaced rather than kept.

            doOnDetach {
                // doOnDetach runs once on the next detach, or at once if the view is already
                // detached.
                autoReloadJob?.cancel()
            }

            // doOnAttach runs at once when the view is already attached, which is the usual case
            // after onAdShowed, so the loop starts immediately; otherwise it waits for the next
            // attach.
            doOnAttach {
                autoReloadJob?.cancel()
                // Each loop turn waits the interval and reloads once, or polls until the view is
                // shown; it ends only when the job or ioScope is cancelled.
                autoReloadJob = ioScope.launchWithSupervisorJob {
                    while (true) {
                        checkReload(reloadTime)
                    }
                }
            }

            // The first callback stops the loop. The second cancels any running loop and starts a
            // new one, so at most one loop is live after it.
            context?.let { context ->
                context.addViewLifecycleCallback(
                    {
                        autoReloadJob?.cancel()
                    },
                    {
                        // If a destroy has already cancelled uiScope, this block never runs, so no
                        // loop is restarted.
                        uiScope.launch {
                            autoReloadJob?.cancel()
                            autoReloadJob = ioScope.launchWithSupervisorJob {
                                while (true) {
                                    checkReload(reloadTime)
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    // Waits for the reload interval, then starts the reload loop.
    internal suspend fun checkReload(reloadTime: Long) {
        // Seeds the timestamp on the first call, so the first reload comes one full interval after
        // the loop starts.
        if (lastAutoReload == 0L) {
            lastAutoReload = System.currentTimeMillis()
        }
        // For example, with a reloadTime of 30000 the call sleeps 30 s; elapsed is then about
        // 30000, no extra wait follows, and the reload runs.
        delay(reloadTime)
        val elapsed = System.currentTimeMillis() - lastAutoReload
        // After waiting reloadTime, elapsed falls short if the timestamp moved during the wait;
        // the rest of the interval is then waited. delay() returns at once for zero or negative
        // values.
        if (elapsed < reloadTime) {
            delay(reloadTime - elapsed)
        }
        // Lets reloadAd's polling loop run; a destroy clears it.
        mAutoReload = true
        reloadAd()
        // Reset after reloadAd returns, so time spent waiting for the view to be shown is not
        // counted toward the next interval.
        lastAutoReload = System.currentTimeMillis()
    }

    // Reloads once the view is shown, polling every 5 seconds until then.
    private suspend fun reloadAd() {
        // Each pass either triggers one recall and returns, or waits TIME_RECHECK_RELOAD_VIEW and
        // checks again.
        while (mAutoReload) {
            if (getContext() == null) {
                mAutoReload = false
                return
            }
            // The view is checked and the @MainThread recall is started on the main thread;
            // isShown is true only when this view and all its ancestors are visible and attached
            // to a window.
            val reloaded = withContext(Dispatchers.Main) {
                if (isShown) {
                    reCallLoadAdCore(null)
                    true
                } else false
            }
            // Returns after starting one recall, which lets checkReload record the time and the
            // outer loop begin the next interval.
            if (reloaded) {
                return
            } else {
                delay(IKSdkConstants.TIME_RECHECK_RELOAD_VIEW)
            }
        }
    }

}
