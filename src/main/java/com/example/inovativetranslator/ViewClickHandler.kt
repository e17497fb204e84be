/*
 * Routes each click on the translate screen by view id to copy, dictionary lookup, history
 * navigation, full-screen view, favourite toggling, clearing input or sharing.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.example.inovativetranslator.Utils.AppConstant
import com.example.inovativetranslator.Utils.NetworkCheck
import com.example.inovativetranslator.Utils.setClipboard
import com.example.inovativetranslator.Utils.shareText
import com.example.inovativetranslator.Utils.toast
import com.example.inovativetranslator.databinding.LayoutDitionaryBottomSheetBinding
import com.example.inovativetranslator.models.MyTranslatorHistory
import com.example.ptipostmaker.Views.Utils.CustomBottomSheet
import com.dortalor.android.sdk.tracking.IKTrackingHelper

import androidx.navigation.Navigation

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

internal class ViewClickHandler(
    private val view: View?,
    private val fragment: MyTranslateFragment
) {
    fun handleClick(activity: Activity) {
        // A null view or an id not listed here falls through every branch and does nothing.
        when (view?.id) {
            R.id.copy_icon -> {
                // copy text from translated edit text
                if (fragment.binding.translatedEditText.text.isNotEmpty()) {
                    setClipboard(
                        activity,
                        fragment.binding.translatedEditText.text.toString()
                    )
                } else {
                    Toast.makeText(
                        activity,
                        "No text found",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // The lookup language is fixed to English whatever languages the user picked.
            R.id.dicstionary -> {
                val languageCode = "en"
                // The sheet layout is inflated without a parent and handed to CustomBottomSheet as
                // its content.
                val layoutBinding = LayoutDitionaryBottomSheetBinding.bind(
                    fragment.layoutInflater.inflate(
                        R.layout.layout_ditionary_bottom_sheet,
                        null
                    )
                )
                // Both !! operators throw if the sheet helper returns null.
                val sheet = CustomBottomSheet
                    .getInstance(activity)!!
                    .setContentView(layoutBinding.root, true)!!
                // The sheet opens before the network check, so without a connection it still
                // appears while the toast explains why it stays empty.
                sheet.showDialog()
                if (NetworkCheck.isNetworkAvailable(activity)) {
                    layoutBinding.progressBar.visibility = View.VISIBLE
                    val string = fragment.binding.translateFromET.text.toString()
                    // The handler gets the sheet's binding so the dictionary result can be written
                    // into this sheet.
                    val dictionaryResponseHandler = DictionaryResponseHandler(
                        layoutBinding,
                        fragment
                    )
                    // Any exception from starting the request is swallowed, leaving the sheet open
                    // with its progress bar visible.
                    try {
                        fragment.mViewModel.callUrlForDictionary(
                            languageCode,
                            string,
                            dictionaryResponseHandler
                        )
                    } catch (_: Exception) {
                    }
                } else {
                    fragment.toast("No Internet Connection")
                }
            }

            R.id.copy1 -> {
                // copy text from input edit text
                if (fragment.binding.translateFromET.text?.isNotEmpty() == true) {
                    setClipboard(
                        activity,
                        fragment.binding.translateFromET.text.toString()
                    )
                } else {
                    Toast.makeText(
                        activity,
                        "No text found",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Despite the button id, this follows the action whose destination id is
            // textFromCameraFragment2.
            R.id.HistoryBtn -> {
                val navController =
                    Navigation.findNavController(fragment.binding.root)
                navController.navigate(R.id.action_myTranslateFragment_to_textFromCameraFragment2)
            }

            // Shows the translated text in the zoomText overlay together with a back button, and
            // logs a full-screen tracking event; back_btn below hides both again.
            R.id.zoomicon -> {
                val copyData = fragment.binding.translatedEditText.text.toString()
                fragment.binding.zoomText.text = copyData
                fragment.binding.zoomText.visibility = View.VISIBLE
                IKTrackingHelper.sendTracking(
                    "screen_active",
                    "action_type" to "screen",
                    "action_name" to "full-screen-translate"
                )
                fragment.binding.backBtn.visibility = View.VISIBLE
            }

            R.id.back_btn -> {
                fragment.binding.backBtn.visibility = View.GONE
                fragment.binding.zoomText.visibility = View.GONE
            }

            R.id.favariteIcon -> {
                // Two empty reference holders are passed into the coroutine so it can share the
                // looked-up history row and a flag between its steps.
                val countries = Ref.ObjectRef<MyTranslatorHistory?>()
                val condition = Ref.BooleanRef()
                Log.d("check__", "onClick: call")
                // Running in the view lifecycle scope cancels the toggle if the fragment's view is
                // destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    FavouriteToggleCoroutine(
                        fragment,
                        countries,
                        condition,
                        activity
                    ).invoke()
                }
            }

            R.id.clear_btn -> {
                fragment.binding.translateFromET.text?.clear()
                // Clearing the input also drops the shared favourite entry so it no longer refers
                // to the removed text.
                AppConstant.favuorite = null
            }


            R.id.shareOutputIcon -> {
                // Only non-empty output is shared; otherwise a toast says there is nothing to
                // share.
                if (fragment.binding.translatedEditText.text.isNotEmpty()) {
                    shareText(activity, fragment.binding.translatedEditText.text.toString())
                } else {
                    fragment.toast("No text to share")
                }
            }
        }
    }
}
