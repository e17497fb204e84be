/*
 * Feeds a phrase list that mixes phrase rows with one banner slot, wrapping each entry in a
 * BaseItem that reports its own view type and binds itself. addList rebuilds the list,
 * getItemViewType and onBindViewHolder delegate to those items, and onCreateViewHolder picks the
 * layout from the AdType ordinal. The banner holder can ask for its slot to be dropped through
 * removeNativeAdAt. toggleNativeAds pushes a show/hide flag into every banner item.
 */
package com.example.inovativetranslator.View.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.Utils.BaseItem.AdType
import com.example.inovativetranslator.Utils.BaseItem.BaseItem
import com.example.inovativetranslator.View.viewHolder.BannerViewHolder
import com.example.inovativetranslator.View.viewHolder.PhraseViewHolder
import com.example.inovativetranslator.databinding.ItemBannerBinding
import com.example.inovativetranslator.databinding.ItemPhrasesBinding
import com.example.inovativetranslator.models.phrases

class phraseBookListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list = ArrayList<BaseItem>()
    /**
     * This value is kept across addList calls, so rebuilt banner items start with the current
     * setting.
     */
    private var showNativeAds: Boolean = true



    class PhraseItem(
        var phrase: phrases
    ) : BaseItem() {
        override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PhraseViewHolder).bind(phrase)
        }

        override fun itemType(): Int {
            return AdType.REGULAR.ordinal
        }


    }

    /**
     * showAds is mutable so that toggleNativeAds can change existing items in place before the
     * redraw.
     */
    class NativeAdItem(
        var showAds: Boolean
    ) :
        BaseItem() {
        override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BannerViewHolder).bind(showAds, "phrase_detail_banner", position)

        }

        override fun itemType(): Int {
            return AdType.BANNER.ordinal
        }

    }

    /**
     * Out-of-range indexes and positions holding a phrase are ignored, so a position passed back
     * from the banner callback can never remove a phrase row.
     */
    private fun removeNativeAdAt(index: Int) {
        if (index >= 0 && index < list.size) {
            val item = list[index]
            if (item is NativeAdItem) {
                list.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addList(listItems: List<phrases>) {
        // For phrases A, B and C the result is A, banner, B, C. A list of zero or one phrase gets
        // no banner.
        list.clear()
        listItems.forEachIndexed { index, phrase ->
            try {
                // A banner slot goes right after the first phrase
                if (index == 1) {
                    list.add(NativeAdItem(showNativeAds))
                }
                list.add(PhraseItem(phrase))
            } catch (e: java.lang.Exception) {

            }

        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].itemType()
    }

    /**
     * Each item casts the holder to the class matching its itemType, so view types and holder
     * classes must stay paired as onCreateViewHolder pairs them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        list[position].bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are AdType ordinals, the same values each item's itemType returns.
        when (viewType){
            AdType.REGULAR.ordinal -> {
                val binding =
                    ItemPhrasesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PhraseViewHolder(binding)
            }
            AdType.BANNER.ordinal -> {
                val binding =
                    ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return BannerViewHolder(binding){position ->
                    removeNativeAdAt(position)
                }
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

    }


    @SuppressLint("NotifyDataSetChanged")
    fun toggleNativeAds(showAds: Boolean) {
        // Returns early when the setting does not change, which avoids a full redraw.
        if (showNativeAds == showAds) return

        showNativeAds = showAds

        for (item in list) {
            if (item is NativeAdItem) {
                item.showAds = showNativeAds
            }
        }


        notifyDataSetChanged()
    }
}
