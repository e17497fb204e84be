/*
 * Displays translation history entries in a RecyclerView with banner rows mixed in. addList
 * flattens the entries into list as HistoryItem and NativeAdItem rows. The item count, view type
 * and binding all read that list, so each row's itemType picks the holder that its bindItem casts
 * to. toggleNativeAds and the banner holder's removal callback then change the ad rows in place.
 */
package com.example.inovativetranslator.View.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.Utils.BaseItem.AdType
import com.example.inovativetranslator.Utils.BaseItem.BaseItem
import com.example.inovativetranslator.View.viewHolder.BannerViewHolder
import com.example.inovativetranslator.View.viewHolder.HistoryItemViewHolder
import com.example.inovativetranslator.databinding.HistoryItemBinding
import com.example.inovativetranslator.databinding.ItemBannerBinding
import com.example.inovativetranslator.models.MyTranslatorHistory

class MyTranslatorHistoryAdapter(val onUpdate:(MyTranslatorHistory)->Unit,val onDelete:(MyTranslatorHistory)->Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var list: ArrayList<BaseItem> = ArrayList()
    /**
     * Copied into every NativeAdItem that addList creates, so a rebuilt list keeps the last value
     * set by toggleNativeAds.
     */
    private var showNativeAds = true
    private fun removeNativeAdAt(index: Int) {
        // Receives a position from a BannerViewHolder callback. Out-of-range values are ignored,
        // and the type check stops a position that now holds a history row from deleting it.
        if (index < 0 || index >= list.size) return
        // Remove only if still a native ad at that index
        if (list[index] is NativeAdItem) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }
    /**
     * Rebuilds list from scratch with an ad after the first entry and after every entry whose
     * 1-based number is a multiple of 7. For 15 entries the rows are H0, ad, H1..H6, ad, H7..H13,
     * ad, H14, which is 18 rows. Empty input gives an empty list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addList(listItems: List<MyTranslatorHistory>) {
        list.clear()
        listItems.forEachIndexed { index, phrase ->
            list.add(HistoryItem(phrase))

            // add first ad at position 1
            if (index == 0) {
                list.add(1, NativeAdItem(showNativeAds))
            }
            // subsequent ads after every 7 items
            else if ((index + 1) % 7 == 0) {
                list.add(NativeAdItem(showNativeAds))
            }
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns an AdType ordinal; onCreateViewHolder accepts only REGULAR and BANNER and throws for
     * any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].itemType()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        list[position].bindItem(holder,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdType.REGULAR.ordinal -> {
                val binding = HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HistoryItemViewHolder(binding,onUpdate,onDelete)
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

    class HistoryItem(var country: MyTranslatorHistory) : BaseItem(){
        override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
            (holder as HistoryItemViewHolder).bind(country)
        }
        override fun itemType(): Int {
            return AdType.REGULAR.ordinal
        }
    }
    class NativeAdItem(var showAds: Boolean) : BaseItem(){
        override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
            (holder as BannerViewHolder).bind(showAds,"history_inline",i)
        }
        override fun itemType(): Int {
            return AdType.BANNER.ordinal
        }
    }


    /**
     * Ad rows are updated but not added or removed, so positions stay stable and hidden ads remain
     * as rows with showAds false.
     */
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

        notifyDataSetChanged()
    }




}
