/*
 * Shows the voice-translation onboarding screen: Skip and Next buttons that navigate onward, plus
 * a native ad slot driven by remote config. Once the view exists, setup runs inside isAlive, calls
 * ConfigViewModel.init and observes its adVisibility LiveData for the view's lifetime. A true
 * value picks the ad and shimmer layouts from the first onboard_voice_translate config entry,
 * binds the ad widget's subviews and calls loadAd; a false value may hide the slot. The ad
 * listener records the outcome in isLoadedNative, which later decides whether a false value hides
 * the slot.
 */
package com.example.inovativetranslator.View.Fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentOnBoardingVoiceTranslationBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.androidx.viewmodel.ext.android.viewModel

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OnBoardingVoiceTranslationFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOnBoardingVoiceTranslationBinding


    private var param1: String? = null
    private var param2: String? = null
    /**
     * Koin's viewModel() delegate resolves the instance lazily on first access, scoped to this
     * fragment.
     */
    val configViewModel: ConfigViewModel by viewModel()

    /**
     * Starts true, so a false adVisibility that arrives before any ad result still hides the slot.
     */
    var isLoadedNative = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOnBoardingVoiceTranslationBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity handed to this block is later used to inflate the ad layout.
        isAlive { activity ->
            fun setupViews() {

                binding.skip.setOnClickListener {
                    // The destination is checked so a second quick tap doesn't navigate again
                    // after the first tap has already left this screen.
                    if (findNavController().currentDestination?.id == R.id.myOnBoardingVoiceTranslationFragment) {
                        val yesData = OnBoardingVoiceTranslationFragmentDirections.actionMyOnBoardingVoiceTranslationFragmentToMyTranslatorHomeFragment("")
                        if (findNavController().currentDestination?.id == R.id.myOnBoardingVoiceTranslationFragment) {
                            findNavController().navigate(yesData)
                        }
                    }
                }
                binding.nextBtn.setOnClickListener {
                    // Passes true and a placeholder text to the translate screen, and only
                    // navigates while this fragment is still the current destination.
                    val yesData = OnBoardingVoiceTranslationFragmentDirections.actionMyOnBoardingVoiceTranslationFragmentToMyNewTranslateFragment(true,"Your Text Here")
                    if (findNavController().currentDestination?.id == R.id.myOnBoardingVoiceTranslationFragment) {
                        findNavController().navigate(yesData)
                    }
                }

                // Called before adVisibility is observed below, so the configs that the observer
                // reads come after this call.
                configViewModel.init()


                // Bound to viewLifecycleOwner, so the observer is dropped when the view is
                // destroyed and never touches a stale binding.
                configViewModel.adVisibility.observe(viewLifecycleOwner, ObserverAdapter { value ->
                    fun updateAdVisibility(value: Boolean) {
                        if (value){
                            binding.adsView.visibility = View.VISIBLE
                            // Only the first entry of this list is used; an empty list hides the
                            // slot.
                            val data = configViewModel.configs.onboard_voice_translate
                            if (data.isNotEmpty()) {
                                val color = data[0].ctr_color

                                // The CTA position picks the top or default layout family, and the
                                // design type picks the variant within it. For example, "top" with
                                // "4" gives ad_native_view_fourth_top, "bottom" with "4" gives
                                // ad_native_view_fourth, and "top" with "9" falls back to
                                // ad_native_view_third_top. Type "1" maps to the same layout for
                                // either position.
                                val layout = when(data[0].cta_position){
                                    "top" -> when(data[0].native_design_type){
                                        "1"-> R.layout.ad_native_view_first
                                        "2"-> R.layout.ad_native_view_second_top
                                        "3"-> R.layout.ad_native_view_third_top
                                        "4"-> R.layout.ad_native_view_fourth_top
                                        "5"-> R.layout.ad_native_view_fifth_top
                                        "6"-> R.layout.ad_native_view_sixth_top
                                        else -> R.layout.ad_native_view_third_top
                                    }
                                    else -> when(data[0].native_design_type){
                                        "1"-> R.layout.ad_native_view_first
                                        "2"-> R.layout.ad_native_view_second
                                        "3"-> R.layout.ad_native_view_third
                                        "4"-> R.layout.ad_native_view_fourth
                                        "5"-> R.layout.ad_native_view_fifth
                                        "6"-> R.layout.ad_native_view_sixth
                                        else -> R.layout.ad_native_view_third
                                    }
                                }

                                // Uses the same two keys, so the loading shimmer matches the ad
                                // layout chosen above.
                                val  shimmerLayout = when(data[0].cta_position){
                                    "top" -> when(data[0].native_design_type){
                                        "1"-> R.layout.ad_shimmer_first
                                        "2"-> R.layout.ad_shimmer_second_top
                                        "3"-> R.layout.ad_shimmer_third_top
                                        "4"-> R.layout.ad_shimmer_fourth_top
                                        "5"-> R.layout.ad_shimmer_fifth_top
                                        "6"-> R.layout.ad_sixth_shimmer_top
                                        else -> R.layout.ad_shimmer_third_top
                                    }
                                    else -> when(data[0].native_design_type){
                                        "1"-> R.layout.ad_shimmer_first
                                        "2"-> R.layout.ad_shimmer_second
                                        "3"-> R.layout.ad_shimmer_third
                                        "4"-> R.layout.ad_shimmer_fourth
                                        "5"-> R.layout.ad_shimmer_fifth
                                        "6"-> R.layout.ad_sixth_shimmer
                                        else -> R.layout.ad_shimmer_third
                                    }
                                }
                                // The view is inflated with no parent, so it stays detached until
                                // loadAd uses it.
                                val adNativeView = LayoutInflater.from(activity)
                                    .inflate(layout, null, false)
                                // If the inflated root is not an IkmWidgetAdLayout, the apply
                                // block is skipped and no ad is loaded, although the slot still
                                // becomes visible.
                                val myWidgetAdView: IkmWidgetAdLayout? =
                                    adNativeView as? IkmWidgetAdLayout
                                myWidgetAdView?.apply {
                                    // The headline, body and CTA views are required. If any is
                                    // missing, the return exits updateAdVisibility through the
                                    // inline apply and skips loadAd, leaving the slot visible from
                                    // the earlier assignment.
                                    adNativeView.findViewById<TextView?>(R.id.custom_headline)
                                        ?.let { this@apply.setTitleView(it) }
                                        ?: return
                                    adNativeView.findViewById<TextView?>(R.id.custom_body)
                                        ?.let { this.setBodyView(it) } ?: return
                                    adNativeView.findViewById<TextView?>(R.id.custom_call_to_action)
                                        ?.let { this.setCallToActionView(it) }
                                        ?: return
                                    // ctr_color is stored without a hash, so "FF5722" becomes
                                    // "#FF5722". An unparseable value throws, and the catch leaves
                                    // the CTA with its default tint.
                                    try {
                                        val colorStateList = ColorStateList.valueOf(
                                            Color.parseColor("#${color}")
                                        )
                                        this.callToActionView?.backgroundTintList =
                                            colorStateList
                                    } catch (e: Exception) {

                                    }

                                    // Media and icon views are optional; null is set when the
                                    // layout lacks them.
                                    adNativeView.findViewById<IkmWidgetMediaView?>(R.id.custom_media)
                                        ?.let {
                                            this.setMediaView(it)
                                        } ?: this.setMediaView(null)

                                    adNativeView.findViewById<ImageView?>(R.id.adAppIcon)?.let {
                                        this.setIconView(it)
                                    } ?: this.setIconView(null)

                                    // Loads the ad under the "onboard_voice_translate" key,
                                    // showing the shimmer layout while it loads.
                                    binding.adsView.loadAd(
                                        shimmerLayout,
                                        this,
                                        "onboard_voice_translate",
                                        object : IKShowWidgetAdListener {
                                            override fun onAdShowed() {
                                                isLoadedNative = true
                                            }

                                            override fun onAdShowFail(error: IKAdError) {


                                                // After a failure, cardView4 is removed from the
                                                // layout and later false values no longer touch
                                                // adsView.
                                                isLoadedNative = false
                                                binding.cardView4.visibility = View.GONE

                                            }
                                        })

                                }

                                binding.adsView.visibility = View.VISIBLE
                            }
                            else {
                                binding.adsView.visibility = View.GONE
                            }



                        }
                        else{
                            // INVISIBLE keeps the slot's space, so the layout does not shift.
                            if (isLoadedNative) {
                                binding.adsView.visibility = View.INVISIBLE
                            }
                        }
                    }

                    // The LiveData emits Any?, and this cast assumes every emitted value is a
                    // Boolean.
                    updateAdVisibility(value as Boolean)
                })

            }

            // The local setupViews is declared above and run once here, inside the isAlive block.
            setupViews()
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnBoardingVoiceTranslationFragment().apply {
                // The keys are written as literals that match the ARG_PARAM1 and ARG_PARAM2
                // strings.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
