/*
 * Displays section entries in a RecyclerView with one banner row after the first entry. addList
 * turns the entries into SectionItem and NativeAdItem rows in list. The item count, view type and
 * binding all read that list, so each row's itemType selects the holder that its bindItem casts
 * to. toggleNativeAds updates ad rows in place, and a banner holder can remove its own row through
 * removeNativeAdAt.
 */
package com.example.inovativetranslator.View.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.Utils.BaseItem.AdType
import com.example.inovativetranslator.Utils.BaseItem.BaseItem
import com.example.inovativetranslator.View.viewHolder.BannerViewHolder
import com.example.inovativetranslator.View.viewHolder.SectionViewHolder
import com.example.inovativetranslator.databinding.ItemBannerBinding
import com.example.inovativetranslator.databinding.ItemSectionBinding
import com.example.inovativetranslator.models.sections

class SectionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Copied into the NativeAdItem that addList creates, so a later rebuild keeps the last toggled
     * value.
     */
    private var showNativeAds = true
    var list: ArrayList<BaseItem> = ArrayList()
    private fun removeNativeAdAt(index: Int) {
        // Called with a position from the banner holder's callback. Out-of-range positions are
        // ignored, and the type check keeps a section row from being removed.
        if (index < 0 || index >= list.size) return
        // Remove only if still a native ad at that index
        if (list[index] is NativeAdItem) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }
    /**
     * Rebuilds list with a single ad, added just before the entry at index 1. Three entries give
     * S0, ad, S1, S2. One entry gives only S0 with no ad, and empty input gives an empty list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addList(listItems: List<sections>) {
        // clear old list before adding new data
        list.clear()

        listItems.forEachIndexed { index, phrase ->
            try {
                // add the ad after the first item
                if (index == 1) {
                    list.add(NativeAdItem(showNativeAds))
                }
                // add actual item
                list.add(SectionItem(phrase))
            } catch (e: Exception) {
            }
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns an AdType ordinal; onCreateViewHolder maps only REGULAR and BANNER and throws on
        // any other value.
        return list[position].itemType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        list[position].bindItem(holder,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         return when (viewType) {
            AdType.REGULAR.ordinal -> {
                val binding = ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionViewHolder(binding)
            }
            AdType.BANNER.ordinal -> {
                val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding){ index ->
                    removeNativeAdAt(index)
                }
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
    class SectionItem(var sections: sections) : BaseItem(){
        override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
            (holder as SectionViewHolder).bind(sections)
        }

        override fun itemType(): Int {
            return AdType.REGULAR.ordinal
        }
    }

    /**
     * showAds is mutable so toggleNativeAds can change it in place. Binding passes the row's
     * position and the "phrase_section_banner" tag to the holder.
     */
    class NativeAdItem(var showAds: Boolean) : BaseItem(){
        override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
            (holder as BannerViewHolder).bind(showAds,"phrase_section_banner",i)
        }

        override fun itemType(): Int {
            return AdType.BANNER.ordinal
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleNativeAds(showAds: Boolean) {
        if (showNativeAds == showAds) return // no change
        showNativeAds = showAds

        // Update only ads in the existing list
        for (item in list) {
            if (item is NativeAdItem) {
                item.showAds = showNativeAds
            }
        }

        // Full rebind, so banner holders already on screen receive the new flag.
        notifyDataSetChanged()
    }

}
