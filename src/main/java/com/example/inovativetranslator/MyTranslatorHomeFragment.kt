/*
 * Runs the home screen: it inflates the view binding, points the bottom bar and the feature tiles
 * at other destinations, and gates most moves behind an interstitial ad. For each action, if
 * mViewModel.shouldInterAvoid() is true, the skip is recorded with interShow() and navigation
 * happens at once. Otherwise the single shared interAd shows an ad, and a listener object does the
 * navigation afterwards. The exit, rating and no-internet sheets switch ad visibility off through
 * mViewModel while open and back on when closed. An install listener finishes a downloaded app
 * update after a delay, and permission outcomes are held as lambda fields that hand off to small
 * helper objects.
 */
package com.example.inovativetranslator

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.MyTranslaterCustomDialog
import com.example.inovativetranslator.Utils.NetworkCheck
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.setLocale
import com.example.inovativetranslator.Utils.toast
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.TranslationViewModel
import com.example.inovativetranslator.databinding.ExitDialogeBinding
import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding
import com.example.inovativetranslator.databinding.NoInternetDialogBinding
import com.example.inovativetranslator.databinding.RatingAppBottomSheetBinding
import com.example.ptipostmaker.Views.Utils.CustomBottomSheet
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKNativeAdPreloadListener
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmNativeAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTranslatorHomeFragment : Fragment() {
   /**
    * lateinit, so reading it in checkForUpadate, in onDestroy or in the install listener before it
    * is assigned throws UninitializedPropertyAccessException.
    */
   lateinit var appUpdateManager: AppUpdateManager
    /**
     * Non-null only between onCreateView and onDestroyView. Code that runs later goes through
     * binding?.let, so it does nothing while no view exists.
     */
    private var binding: FragmentMyTranslatorHomeBinding? = null

   /**
    * Koin creates both view models lazily, on first access, scoped to this fragment.
    */
   val mViewModel: ConfigViewModel by viewModel()
    val translationViewModel: TranslationViewModel by viewModel()

    val dialogLoading = SampleDialogLoading.newInstance()
    /**
     * One interstitial object is reused for every placement below. Each showAd call passes its own
     * placement name and listener pair.
     */
    val interAd = IKInterstitialAd()
    /**
     * Compared with AppUpdateType.FLEXIBLE in onDestroy to decide whether the install listener is
     * unregistered.
     */
    val updateType = 1
    var isLoadedBanner = true
    var isLoadedNative = true
    var isRotated = false
    /**
     * Returns a non-null View because the binding is always inflated here.
     */
    @SuppressLint("ResourceAsColor", "InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The stored language code is applied before the layout is inflated. It falls back to "en"
        // both when the key is absent and when getString yields null.
        isAlive {
            setLocale(it, mTinyDb.getString("languageCode", "en") ?: "en")
        }
        Log.d("mCheck____", "onCreateView: ")
        binding = FragmentMyTranslatorHomeBinding.inflate(inflater, container, false)
        binding?.let {
            // The home item is marked as selected here, before any item listener exists, so no
            // navigation is triggered. MyTranslatorHomeFragmentSetup then receives the new binding
            // and the fragment.
            it.bottomBar.selectedItemId = R.id.navHome
            isAlive(MyTranslatorHomeFragmentSetup(it,this))
        }
        // The !! holds because binding was assigned just above, and onDestroyView cannot run in
        // between.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released while the fragment
        // instance lives on.
        binding = null
    }


    /**
     * Resolved lazily by Koin. Its first read happens inside onCreateView, so declaring it below
     * that method makes no difference.
     */
    private val mTinyDb: TinyDB by inject()
    /**
     * Enabled from the start. onViewCreated registers it against viewLifecycleOwner, so it is
     * removed with the view. Back presses open the exit sheet instead of leaving the screen.
     */
    val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showDialog()
        }
    }
    val onPermissionDeniedCamera: () -> Unit =
        { isAlive(PermissionDeniedRequester(this)) }

    val requestForPermissionVoice: () -> Unit =
        { isAlive(HomeCameraPermissionSheetAction(this)) }

    /**
     * Navigates only while home is the current destination. Navigating with an action that the
     * current destination does not define throws IllegalArgumentException, so a second trigger
     * after leaving is ignored.
     */
    val onPermissionSuccessVoice: () -> Unit = {
        if(findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
            findNavController().navigate(R.id.action_myTranslatorHomeFragment_to_takingTranslaterFragment)
        }
    }
    val onPermissionDeniedVoice: () -> Unit = {
        isAlive(VoicePermissionDeniedHandler(this))
    }

    /**
     * All wiring happens inside binding?.let, so nothing is attached if the view is already gone.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            isAlive { activity ->
                
                (activity as FragmentActivity).onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    backPressHandler
                )
                
                // Set again before setOnItemSelectedListener is attached, so restoring the home
                // selection cannot fire the listener below.
                binding.bottomBar.selectedItemId = R.id.navHome
                // The listener always returns true, which makes the bottom bar show the tapped
                // item as selected whichever branch ran. A tap on navHome matches no branch and
                // does nothing else.
                binding.bottomBar.setOnItemSelectedListener { item: MenuItem ->
                    when (item.itemId) {
                        R.id.navConversation -> {
                            try {
                                // When shouldInterAvoid() is true, the skip is recorded and
                                // navigation happens at once. Otherwise an interstitial is
                                // attempted, and HomeAdShowListener navigates once it is
                                // dismissed or fails to show.
                                if (mViewModel.shouldInterAvoid()) {
                                    mViewModel.interShow()
                                    if (findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                                        findNavController().navigate(R.id.action_myTranslatorHomeFragment_to_myConversationFregment)
                                    }
                                } else {
                                    // The loading listener also gets the activity, while the show
                                    // listener gets only the fragment.
                                    interAd.showAd(activity, "voice_conversation_frome_home", HomeAdShowListener(this), HomeLoadingAdListener(this, activity))
                                }
                            }catch (e:Exception){ }

                        }

                        // Unlike the other two items, this branch has no try block and hands
                        // navigation to NavigateToDictionary.
                        R.id.navDictionary -> {
                            if (mViewModel.shouldInterAvoid()) {
                                mViewModel.interShow()
                                isAlive(NavigateToDictionary(this))
                            } else {

                                interAd.showAd(activity, "home_to_dictionary", DictionaryAdListener(this), DictionaryLoadingAdListener(this, activity))
                            }
                        }

                        // Same pattern as the conversation item, with the current-destination
                        // check inside a try.
                        R.id.navPhrases -> {
                            if (mViewModel.shouldInterAvoid()) {
                                mViewModel.interShow()
                                try {
                                    if (findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                                        findNavController().navigate(R.id.action_myTranslatorHomeFragment_to_myPhraseBookFragment)
                                    }
                                }catch (e:Exception){ }
                            } else {

                                interAd.showAd(activity, "home_open_phrase", PhraseBookAdListener(this), PhraseBookLoadingAdListener(this, activity))
                            }
                        }
                    }
                    return@setOnItemSelectedListener true
                }

                // Warms up the "dialog_exit_native" placement that showDialog later loads into the
                // exit sheet. Both callbacks only defer to the interface defaults.
                IKSdkController.preloadNativeAd("dialog_exit_native",object : IKNativeAdPreloadListener{

                    override fun onPreloadFailed(error: IKAdError?) {

                        super.onPreloadFailed(error)
                    }

                    override fun onPreloadSuccess() {
                        super.onPreloadSuccess()

                    }

                })

                // Both language buttons open the languages screen. The only differences are the
                // first argument (2 here, 1 for translateFromTV) and the ad listener used.
                binding.translateToTV.setOnClickListener {
                    if (mViewModel.shouldInterAvoid()) {
                        mViewModel.interShow()
                        try {
                            val action =
                                MyTranslatorHomeFragmentDirections
                                .actionMyTranslatorHomeFragmentToFragmentLanguages(2,1)
                            // The nav controller is found from the root view, not the fragment.
                            // Any failure while navigating is reduced to an "Unknown error" toast.
                            Navigation.findNavController(binding.root).navigate(action)

                        } catch (e: Exception) {
                            Toast.makeText(activity, "Unknown error", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Both language buttons share the "click_on_select_language" placement and
                        // the same loading listener. Only the show listener differs, and it
                        // receives the binding so it can navigate.
                        interAd.showAd(activity, "click_on_select_language",
                            LanguagesAdListener(this, binding, activity), LanguagesLoadingAdListener(this, activity))
                    }
                }

                // Mirror of translateToTV with first argument 1, handled by
                // OtherLanguagesAdListener on the ad path.
                binding.translateFromTV.setOnClickListener {
                    if (mViewModel.shouldInterAvoid()) {
                        mViewModel.interShow()
                        try {
                            val action =
                                MyTranslatorHomeFragmentDirections
                                    .actionMyTranslatorHomeFragmentToFragmentLanguages(1,1)
                            Navigation.findNavController(binding.root).navigate(action)
                        } catch (e: Exception) {
                            Toast.makeText(activity, "Unknown error", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        interAd.showAd(activity, "click_on_select_language",
                            OtherLanguagesAdListener(this, binding, activity), LanguagesLoadingAdListener(this, activity))
                    }
                }

                binding.moreLayout.setOnClickListener {
                    // Delegates to MoreSheetAction with this fragment, the host activity and the
                    // current binding.
                    isAlive(MoreSheetAction(this,activity,binding))
                }

                // Passes "EDITOR" and "home_screen" as the two navigation arguments to the
                // new-translate screen.
                binding.conEditor.setOnClickListener {
                    if (mViewModel.shouldInterAvoid()) {
                        mViewModel.interShow()
                        // This path navigates only while still on the home destination, without
                        // the try used by the other items.
                        val action= MyTranslatorHomeFragmentDirections
                            .actionMyTranslatorHomeFragmentToMyNewTranslateFragment("EDITOR", "home_screen")
                        if (findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                            findNavController().navigate(action)
                        }
                    } else {
                        interAd.showAd(activity, "home_to_translate_text", EditorAdListener(this), EditorLoadingListener(this, activity))
                    }
                }

                // The camera tile checks the CAMERA permission first. Without it, a tracking event
                // is sent and the request sheet opens. With it, the ad is shown directly, with no
                // shouldInterAvoid() check, unlike the other tiles.
                binding.cameraLayout.setOnClickListener {
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        IKTrackingHelper.sendTracking("screen_active",Pair("action_type", "dialog"),Pair("action_name","permission"))
                        requestForPermission()
                    } else {
                        interAd.showAd(activity, "home_open_camera", CameraAdListener(this), CameraLoadingListener(this, activity))
                    }
                }
            }
        }
    }

    /**
     * Builds and shows the exit sheet. Cancel closes it and restores ads, Exit finishes the host
     * activity. An optional native ad is placed inside when the config provides one.
     */
    fun showDialog() {
        isAlive { context ->
            IKTrackingHelper.sendTracking("screen_active",Pair("action_type","dialog"),Pair("action_name","exit_app"))
            val exitBinding = ExitDialogeBinding.inflate(layoutInflater)
            exitBinding.cancel.setOnClickListener {
                Log.d("dialog__", "onClose: dialog is close")
                CustomBottomSheet.getInstance(context)?.dismissDialog()
                mViewModel.setAdVisibility(true)
            }
            // Runs before the sheet is shown. Cancel or the dismiss action switches ads back on.
            mViewModel.setAdVisibility(false)
            exitBinding.exitButton.setOnClickListener {
                Log.d("dialog__", "onClose: dialog is show")
                CustomBottomSheet.getInstance(context)?.dismissDialog()
                activity?.finish()
            }
            // With no config entries the ad area is hidden. Otherwise only the first entry is
            // used.
            if (mViewModel.configs.dialog_exit_native.isNotEmpty()){

                mViewModel.configs.dialog_exit_native.getOrNull(0)?.let { nativeConfig->

                    val layout: Int = if (nativeConfig.cta_position == "top") {
                        // The layout is picked from cta_position and native_design_type. For
                        // example, "top" with "4" gives ad_native_view_fourth_top, while "bottom"
                        // with "9" falls to ad_native_view_third. Type "1" gives
                        // ad_native_view_first in either position.
                        when (nativeConfig.native_design_type) {
                            "1" -> R.layout.ad_native_view_first
                            "2" -> R.layout.ad_native_view_second_top
                            "3" -> R.layout.ad_native_view_third_top
                            "4" -> R.layout.ad_native_view_fourth_top
                            "5" -> R.layout.ad_native_view_fifth_top
                            "6" -> R.layout.ad_native_view_sixth_top
                            else -> R.layout.ad_native_view_third_top
                        }
                    } else {
                        when (nativeConfig.native_design_type) {
                            "1" -> R.layout.ad_native_view_first
                            "2" -> R.layout.ad_native_view_second
                            "3" -> R.layout.ad_native_view_third
                            "4" -> R.layout.ad_native_view_fourth
                            "5" -> R.layout.ad_native_view_fifth
                            "6" -> R.layout.ad_native_view_sixth
                            else -> R.layout.ad_native_view_third
                        }
                    }

                    // The shimmer follows the same two-key mapping. For instance, "top" with "4"
                    // gives ad_shimmer_fourth_top. Type "6" uses the ad_sixth_shimmer names.
                    val shimmerLayout =if (nativeConfig.cta_position == "top") {
                        when (nativeConfig.native_design_type) {
                            "1" -> R.layout.ad_shimmer_first
                            "2" -> R.layout.ad_shimmer_second_top
                            "3" -> R.layout.ad_shimmer_third_top
                            "4" -> R.layout.ad_shimmer_fourth_top
                            "5" -> R.layout.ad_shimmer_fifth_top
                            "6" -> R.layout.ad_sixth_shimmer_top
                            else -> R.layout.ad_shimmer_third_top
                        }
                    } else {
                        when (nativeConfig.native_design_type) {
                            "1" -> R.layout.ad_shimmer_first
                            "2" -> R.layout.ad_shimmer_second
                            "3" -> R.layout.ad_shimmer_third
                            "4" -> R.layout.ad_shimmer_fourth
                            "5" -> R.layout.ad_shimmer_fifth
                            "6" -> R.layout.ad_sixth_shimmer
                            else -> R.layout.ad_shimmer_third
                        }
                    }
                    // Inflated with no parent because loadAd receives the view and places it
                    // itself.
                    val adView: View =LayoutInflater.from(activity).inflate(layout, null,false)
                    // The ad is loaded only when the inflated root is an IkmWidgetAdLayout.
                    // Otherwise the ad area keeps its current visibility and stays empty.
                    if (adView is IkmWidgetAdLayout){
                        adView.setTitleView(adView.findViewById<TextView>(R.id.custom_headline))
                        adView.bodyView = adView.findViewById<TextView>(R.id.custom_body)
                        // ctr_color is expected as hex without '#'. For example, "FF5722" becomes
                        // "#FF5722". An empty or malformed value leaves the button's own tint.
                        val colorStates= runCatching { ColorStateList.valueOf(Color.parseColor("#${nativeConfig.ctr_color}")) }.getOrNull()
                        adView.callToActionView =adView.findViewById<TextView>(R.id.custom_call_to_action)
                        if (colorStates != null) adView.callToActionView?.backgroundTintList = colorStates

                        // Media and icon views are optional in these layouts. A missing one is set
                        // to null on the ad layout.
                        val ikmWidgetMediaView = adView.findViewById<IkmWidgetMediaView>(R.id.custom_media)

                        if (ikmWidgetMediaView != null) {
                            adView.setMediaView(ikmWidgetMediaView)
                        } else {
                            adView.mediaView = null
                        }

                        val adIcon = adView.findViewById<ImageView>(R.id.adAppIcon)

                        if (adIcon != null) {
                            adView.setIconView(adIcon)
                        } else {
                            adView.iconView = null
                        }

                        // Uses the same placement name that onViewCreated preloads. A failure to
                        // show hides the ad area, and a successful load makes it visible again if
                        // it was gone.
                        exitBinding.adsView.loadAd(
                            shimmerLayout,
                            adView,
                            "dialog_exit_native",
                            object : IkmNativeAdListener {
                                override fun onAdFailedToShow() {
                                    exitBinding.adsView.setVisibility(View.GONE)
                                    super.onAdFailedToShow()
                                }

                                override fun onAdLoadSuccess() {
                                    if (exitBinding.adsView.isGone){
                                        exitBinding.adsView.setVisibility(View.VISIBLE)
                                    }
                                }

                                override fun onAdLoadFail() {
                                    super.onAdLoadFail()
                                }
                            })
                    }

                }
            }else{
                exitBinding.adsView.setVisibility(View.GONE)
            }

            // getInstance may return null, in which case nothing is shown. Dismissing the sheet
            // turns the ads back on.
            CustomBottomSheet.getInstance(context)?.setContentView(
                exitBinding.root,
                isCancelable = false,
                onDismissAction = ShowAdsAction(this@MyTranslatorHomeFragment)
            )?.showDialog()
        }
    }

    /**
     * Offered only when the user has not reviewed yet and the sheet has never been shown.
     */
    @SuppressLint("SetTextI18n")
    fun showRatingDialog() {

        Log.d("mmmmm________", "onRatingChange: ${(!translationViewModel.checkHasUserReview() && !translationViewModel.checkReviewDialogIsShowed())}")

        // Both checks are repeated here after the log call, so what gets logged and what gets
        // decided can be read apart.
        if (!translationViewModel.checkHasUserReview() && !translationViewModel.checkReviewDialogIsShowed()) {
            isAlive { context ->
                mViewModel.setAdVisibility(false)
                val bottomSheetBinding = RatingAppBottomSheetBinding.inflate(layoutInflater)
                bottomSheetBinding.initialView.visibility = View.VISIBLE
                // Filled by RatingCallback. It stays null until the user touches the rating
                // bar.
                val rateUsValue = MutableLiveData<Int>()
                bottomSheetBinding.customRatingBar.setCallbackRatingView(
                    RatingCallback(
                        bottomSheetBinding, this, rateUsValue
                    )
                )
                bottomSheetBinding.btnRateUS.setOnClickListener {
                    // If the rating is 1 to 5, the in-app review starts and the sheet closes. If
                    // it is 0, a toast appears and the sheet stays open. If it is null, meaning
                    // the bar was never touched, the else branch closes the sheet without a
                    // review.
                    when (rateUsValue.value) {
                        1,2,3,4,5 -> {
                            translationViewModel.inAppReview(context)
                        }
                        0 -> {
                            Toast.makeText(
                                context,
                                getString(R.string.please_select_a_rating),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        else -> {}
                    }
                    CustomBottomSheet.getInstance(context)?.dismissDialog()
                }

                bottomSheetBinding.croseImage.setOnClickListener {
                    CustomBottomSheet.getInstance(context)?.dismissDialog()
                }

                // Closes the sheet first, then starts the in-app review.
                bottomSheetBinding.noBtn.setOnClickListener {
                    CustomBottomSheet.getInstance(context)?.dismissDialog()
                    translationViewModel.inAppReview(context)
                }

                // Moves from the first question to the rating bar inside the same sheet.
                bottomSheetBinding.yesBtn.setOnClickListener {
                    bottomSheetBinding.initialView.visibility = View.GONE
                    bottomSheetBinding.ratingView.visibility = View.VISIBLE
                }

                // The sheet is recorded as shown before it appears, so it is not offered again
                // even if it is dismissed at once.
                translationViewModel.reviewDialogIsShowed()
                CustomBottomSheet.getInstance(context)?.setContentView(
                    bottomSheetBinding.root,
                    isCancelable = true,
                    onDismissAction = ShowRatingAdsAction(this@MyTranslatorHomeFragment)
                )?.showDialog()
            }
        }
    }

    lateinit var voiceRequestPermissionLauncher: ActivityResultLauncher<String>
    lateinit var cameraRequestPermissionLauncher: ActivityResultLauncher<String>

    lateinit var notificationRequestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * The cast is nullable, so a missing telephony service gives false instead of an exception.
     */
    private fun isTelephonyManagerAvailable(context: Context): Boolean {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephonyManager != null
    }

    /**
     * The install listener is unregistered only when updateType equals AppUpdateType.FLEXIBLE.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (updateType == AppUpdateType.FLEXIBLE){
            appUpdateManager.unregisterListener(instalationUpdateListner)
        }
    }

    //first we create a listener to what iss happening in inapp update
    val instalationUpdateListner=  InstallStateUpdatedListener {state->
        if (state.installStatus()== InstallStatus.DOWNLOADED){
            toast("Download completed Restarting app in 5 second")
            lifecycleScope.launch {
                delay(5000)
                appUpdateManager.completeUpdate()
            }
        }
    }

    /**
     * Fetches update info asynchronously. isAlive is checked again inside the success callback
     * because the fragment may have gone away while the task ran. UpdateFlowStarter gets the
     * result, and a failed task has no listener here.
     */
    fun checkForUpadate(){
        Log.d("update__", "checkForUpadate: enter")
        isAlive { activity ->
            //it is representative of the current state of your app vs the latest version available on the google play store.
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener {appUpdateInfo->
                    Log.d("update__", "checkForupdate: 1")
                    isAlive { UpdateFlowStarter(this, activity).invoke(appUpdateInfo) }
                }
        }

    }

    /**
     * When offline, ads are hidden and the no-internet sheet opens. When online, the rating sheet
     * may be offered straight away.
     */
    fun checkForInternet() {
        isAlive { activity ->
            if (!NetworkCheck.isNetworkAvailable(activity)) {
                mViewModel.setAdVisibility(false)
                IKTrackingHelper.sendTracking("screen_active",Pair("action_type", "dialog"),Pair("action_name","no_internet"))
                // The sheet is built from the no_internet_dialog layout, and true is passed as the
                // second setContentView argument.
                MyTranslaterCustomDialog.getInstance(activity)!!.setContentView(
                    NoInternetDialogBinding.bind(layoutInflater.inflate(R.layout.no_internet_dialog, null))
                        .apply {
                            // Both settings buttons restore ad visibility before leaving, but do
                            // not dismiss the sheet.
                            wifiBtn.setOnClickListener {
                                mViewModel.setAdVisibility(true)
                                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                            }
                            mobileData.setOnClickListener {
                                mViewModel.setAdVisibility(true)
                                // Wireless settings open only if a telephony service exists.
                                // Otherwise a toast appears.
                                if (isTelephonyManagerAvailable(activity)) {
                                    startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                                } else {
                                    Toast.makeText(
                                        activity,
                                        "TelephonyManager is not available",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            // Restores ads, may offer the rating sheet, then dismisses this sheet.
                            cancel.setOnClickListener {
                                mViewModel.setAdVisibility(true)
                                if (FeatureUsageTracker.hasUsedRequiredFeatures()){
                                    showRatingDialog()
                                    FeatureUsageTracker.resetFeatures()
                                }
                                MyTranslaterCustomDialog.getInstance(activity)?.dismissDialog()
                            }
                        }.root, true
                )!!.showDialog()
            }else{
                // After the rating sheet is offered, the feature usage is reset. The rating sheet
                // comes back only once the required features are used again.
                if (FeatureUsageTracker.hasUsedRequiredFeatures()){
                    showRatingDialog()
                    FeatureUsageTracker.resetFeatures()
                }
            }
        }
    }

    /**
     * The activity parameter is not read. The sheet is built by CameraPermissionSheet.
     */
    fun requestForPermission() = isAlive { activity ->
        Log.d("mCheck___", "requestForPermission: ")
        isAlive(CameraPermissionSheet(this))

    }

    /**
     * Opens the talk screen only once RECORD_AUDIO is granted. Otherwise a tracking event is sent
     * and the voice permission request runs.
     */
    fun talkingTranslation() = isAlive { context ->
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (mViewModel.shouldInterAvoid()) {
                mViewModel.interShow()
                isAlive(NavigateToTakingTranslaterCallback(this))
            } else {
                // Unlike the other tiles, this uses an inline listener. It records interShow()
                // only when the ad actually appears, and passes the error text to interFailToLoad
                // on failure.
                interAd.showAd(activity, "home_open_talk", object : IKShowAdListener {
                    override fun onAdsShowed() {
                        mViewModel.interShow()
                    }
                    // The talk screen opens once the ad is closed, or when it fails to show.
                    override fun onAdsDismiss() {
                        isAlive(NavigateToTakingTranslaterCallback(this@MyTranslatorHomeFragment))
                    }
                    override fun onAdsShowFail(error: IKAdError) {
                        mViewModel.interFailToLoad(error.toString())
                        isAlive(NavigateToTakingTranslaterCallback(this@MyTranslatorHomeFragment))
                    }
                })
            }
        } else {
            IKTrackingHelper.sendTracking("screen_active",Pair("action_type","audio_permission_dialog"),Pair("action_name","audio_dialog_appear"))
            requestForPermissionVoice()
        }
    }



    /**
     * Runs on every resume, including a return from settings or another screen. The current
     * binding is handed to ClipboardAndUpdateInitializer, then the home screen view is tracked.
     */
    override fun onResume() {
        super.onResume()
        binding?.let { binding ->
            isAlive(ClipboardAndUpdateInitializer(binding , this))
        }
        IKTrackingHelper.sendTracking("screen_active",Pair("action_type", "screen"),Pair("action_name","home"))
    }

}
