/*
 * Shows or hides the banner ad for one list slot according to the flag it is given.
 */
package com.example.inovativetranslator.View.viewHolder

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.example.inovativetranslator.databinding.ItemBannerBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

class BannerViewHolder(
    private val binding: ItemBannerBinding,
    private val removeBannerItems: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The ad is made visible and loaded under labelNeme only when isSubscribed is true; otherwise
     * it is hidden and nothing is loaded.
     */
    fun bind(isSubscribed: Boolean, labelNeme: String, position: Int) {

        binding.mbannerAd.visibility=if (isSubscribed){
            View.VISIBLE
        }else{
            View.GONE
        }
        if (isSubscribed){
            binding.mbannerAd.loadAd(labelNeme, object : IKShowWidgetAdListener {
                override fun onAdShowed() {
                    Log.d("banner__","onAdShowed: loaded")
                }

                // The position is the one captured when bind ran, so the callback receives the
                // adapter position as it was at bind time.
                override fun onAdShowFail(error: IKAdError) {
                    Log.d("banner__","onAdShowFail: $error")
                    // Let the owner drop this banner slot from the list
                    removeBannerItems(position)
                }
            })
        }

    }

}
