/*
 * Shows a confirmation dialog for deleting the selected conversation items, with an optional
 * native ad inside it. The first entry of the conversation_dialog_bottom config picks the ad
 * layout and shimmer pair, and an empty list hides the ad card. Ads elsewhere are switched off
 * through the view model while the dialog is open. The delete and cancel buttons both switch ads
 * back on before dismissing the shared dialog instance. Delete hands the removal to the fragment's
 * adapter with a DeleteSelectedAction callback.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.example.inovativetranslator.Utils.MyTranslaterCustomDialog
import com.example.inovativetranslator.databinding.ConversationDeletionDilaogBoxBinding
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

/**
 * Invoked with the activity that hosts the dialog; the fragment supplies the inflater, view model
 * and adapter, and is passed on to the click handlers.
 */
class DeleteDialogLauncher(private val fregment: MyConversationFregment) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        showDeleteDialog(activity)
    }

    private fun showDeleteDialog(activity: Activity) {
        // Inflated with no parent, so layout params declared on the root element are not applied;
        // the dialog provides the container.
        val listBinding = ConversationDeletionDilaogBoxBinding.bind(fregment.layoutInflater.inflate(R.layout.conversation_deletion_dilaog_box, null))
        // Every branch of the when below assigns both values, which is what makes the later !!
        // unwraps hold.
        var layoutIdSet: Int? = null
        var shimmerIdSet: Int? = null
        // Only the delete and cancel handlers below turn this back on.
        fregment.mmViewModel.setAdVisibility(false)
        val list =  fregment.mmViewModel.configs.conversation_dialog_bottom

        if (list.isNotEmpty()) {
            // Only the first config entry is used; a null first entry skips the ad setup and
            // leaves the ad card as laid out.
            list.getOrNull(0)?.let {
                // Native ad layout and shimmer depend on the configured design and CTA position
                when (it.cta_position) {
                    "top" -> when (it.native_design_type) {
                        "1" -> {
                            layoutIdSet = R.layout.ad_native_view_first
                            shimmerIdSet = R.layout.ad_shimmer_first
                        }
                        "2" -> {
                            layoutIdSet = R.layout.ad_native_view_second_top
                            shimmerIdSet = R.layout.ad_shimmer_second_top
                        }
                        "3" -> {
                            layoutIdSet = R.layout.ad_native_view_third_top;
                            shimmerIdSet = R.layout.ad_shimmer_third_top
                        }
                        "4" -> {
                            layoutIdSet = R.layout.ad_native_view_fourth_top;
                            shimmerIdSet = R.layout.ad_shimmer_fourth_top
                        }
                        "5" -> {
                            layoutIdSet = R.layout.ad_native_view_fifth_top;
                            shimmerIdSet = R.layout.ad_shimmer_fifth_top
                        }
                        "6" -> {
                            layoutIdSet = R.layout.ad_native_view_sixth_top;
                            shimmerIdSet = R.layout.ad_sixth_shimmer_top
                        }
                        else -> {
                            // Unknown design types fall back to the third design, e.g. "7" with
                            // cta_position "top" gives ad_native_view_third_top.
                            layoutIdSet = R.layout.ad_native_view_third_top;
                            shimmerIdSet = R.layout.ad_shimmer_third_top
                        }
                    }
                    else -> when (it.native_design_type) {
                        "1" -> {
                            // Any cta_position other than "top", including an empty one, lands in
                            // this group; design "1" maps to the same layout and shimmer in both
                            // groups.
                            layoutIdSet = R.layout.ad_native_view_first;
                            shimmerIdSet = R.layout.ad_shimmer_first
                        }
                        "2" -> {
                            layoutIdSet = R.layout.ad_native_view_second;
                            shimmerIdSet = R.layout.ad_shimmer_second
                        }
                        "3" -> {
                            layoutIdSet = R.layout.ad_native_view_third;
                            shimmerIdSet = R.layout.ad_shimmer_third
                        }
                        "4" -> {
                            layoutIdSet = R.layout.ad_native_view_fourth;
                            shimmerIdSet = R.layout.ad_shimmer_fourth
                        }
                        "5" -> {
                            layoutIdSet = R.layout.ad_native_view_fifth;
                            shimmerIdSet = R.layout.ad_shimmer_fifth
                        }
                        "6" -> {
                            layoutIdSet = R.layout.ad_native_view_sixth;
                            shimmerIdSet = R.layout.ad_sixth_shimmer
                        }
                        else -> {
                            layoutIdSet = R.layout.ad_native_view_third;
                            shimmerIdSet = R.layout.ad_shimmer_third
                        }
                    }
                }
                // A layout whose root is not an IkmWidgetAdLayout yields null, and the ad setup is
                // skipped.
                val adLayout = LayoutInflater.from(activity).inflate(layoutIdSet!!, null, false) as? IkmWidgetAdLayout;
                adLayout?.let { view ->
                    view.findViewById<TextView>(R.id.custom_headline)
                        ?.let(view::setTitleView) ?: return
                    view.findViewById<TextView>(R.id.custom_body)
                        ?.let(view::setBodyView) ?: return
                    val callToActionView = view.findViewById<TextView?>(R.id.custom_call_to_action)
                        ?: return
                    view.callToActionView = callToActionView
                    try {
                        // ctr_color is used without its hash, e.g. "FF5722" becomes "#FF5722";
                        // parseColor throws IllegalArgumentException on a malformed value.
                        val color = Color.parseColor("#" + it.ctr_color)
                        val colorStateList = ColorStateList.valueOf(color)
                        view.callToActionView?.backgroundTintList = colorStateList
                    } catch (e: Exception) {
                        // an invalid color keeps the default tint
                    }
                    // Media and icon slots are optional; layouts without them register null
                    // instead.
                    val mediaView = view.findViewById<IkmWidgetMediaView?>(R.id.custom_media)
                    if (mediaView != null) {
                        view.setMediaView(mediaView)
                    } else {
                        view.setMediaView(null)
                    }
                    val iconView = view.findViewById<ImageView?>(R.id.adAppIcon)
                    if (iconView != null) {
                        view.setIconView(iconView)
                    } else {
                        view.setIconView(null)
                    }

                    // The shimmer layout shows while the ad loads; DeleteDialogAdListener receives
                    // the show result for this dialog's binding.
                    listBinding.adsView.loadAd(shimmerIdSet!!, view, "conversation_dialog_bottom", DeleteDialogAdListener(listBinding))
                }
            }

        } else {
            // No ad is configured for this dialog, so the card is removed from the layout.
            listBinding.crdADContainer.visibility = View.GONE
        }



        // setContentView returns the dialog for chaining, and showDialog then displays it.
        MyTranslaterCustomDialog.getInstance(activity)!!.setContentView(listBinding.root, false)!!
            .showDialog()

        listBinding.btnDelete.setOnClickListener { onDeleteClick(fregment, activity, it) }
        listBinding.btnCancel.setOnClickListener { onCancelClick(fregment, activity, it) }
    }

    companion object {
        /**
         * Re-enables ads first, then deletes; a null adapter skips the deletion, but the dialog is
         * still dismissed.
         */
        private fun onDeleteClick(fregment: MyConversationFregment, activity: Activity, view: View) {
            fregment.mmViewModel.setAdVisibility(true)
            fregment.adapter?.deleteSelectedItemsFromDatabase(DeleteSelectedAction(fregment))
            MyTranslaterCustomDialog.getInstance(activity)!!.dismissDialog()
        }

        /**
         * Does the same ad and dialog cleanup as delete, without calling the adapter.
         */
        private fun onCancelClick(fregment: MyConversationFregment, activity: Activity, view: View) {
            fregment.mmViewModel.setAdVisibility(true)
            MyTranslaterCustomDialog.getInstance(activity)!!.dismissDialog()
        }
    }
}
