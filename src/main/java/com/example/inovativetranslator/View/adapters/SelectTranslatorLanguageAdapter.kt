/*
 * Displays language entries in a RecyclerView, with banner rows spaced through the list. addList
 * converts CountryNamesClass entries into CountryItem and NativeAdItem rows in list. The item
 * count, view type and binding all read that list, so each row's itemType picks the holder that
 * its bindItem casts to. The context and LanguageViewModel given to the adapter are passed to
 * every language row holder, while toggleNativeAds and removeNativeAdAt change ad rows in place.
 */
package com.example.inovativetranslator.View.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.Utils.BaseItem.AdType
import com.example.inovativetranslator.Utils.BaseItem.BaseItem
import com.example.inovativetranslator.View.viewHolder.BannerViewHolder
import com.example.inovativetranslator.View.viewHolder.SelectedTranslationLanguageView
import com.example.inovativetranslator.ViewModels.LanguageViewModel
import com.example.inovativetranslator.databinding.ItemBannerBinding
import com.example.inovativetranslator.databinding.LanguageItemBinding
import com.example.inovativetranslator.models.CountryNamesClass
import org.koin.core.component.KoinComponent

class SelectTranslatorLanguageAdapter(private val context: Context,private val mViewModel: LanguageViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),KoinComponent{
    var list: ArrayList<BaseItem> = ArrayList()
    /**
     * Copied into each NativeAdItem built by addList, so rebuilds keep the last toggled value.
     */
    private var showNativeAds = true
    private fun removeNativeAdAt(index: Int) {
        // The position comes from a BannerViewHolder callback. Invalid positions are ignored, and
        // the type check stops a language row from being removed.
        if (index < 0 || index >= list.size) return
        // Remove only if still a native ad at that index
        if (list[index] is NativeAdItem) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }
    /**
     * Rebuilds list with an ad after the first entry and after each entry whose 1-based number is
     * a multiple of 14. For 30 entries the rows are C0, ad, C1..C13, ad, C14..C27, ad, C28, C29,
     * which is 33 rows in all. Empty input gives an empty list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addList(listItems: List<CountryNamesClass>) {
        list.clear()

        listItems.forEachIndexed { index, phrase ->
            // Add country item
            list.add(CountryItem(phrase))

            // add first ad at position 1
            if (index == 0) {
                // Only the first entry exists at this point, so inserting at 1 places the ad
                // directly after it.
                list.add(1, NativeAdItem(showNativeAds))
            }
            // subsequent ads after every 14 items
            else if ((index + 1) % 14 == 0) {
                list.add(NativeAdItem(showNativeAds))
            }
        }

        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns an AdType ordinal; onCreateViewHolder throws for any value other than REGULAR or
        // BANNER.
        return list[position].itemType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        list[position].bindItem(holder,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdType.REGULAR.ordinal -> {
                val binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SelectedTranslationLanguageView(context = context, mViewModel = mViewModel, binding = binding)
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
    class CountryItem(var country: CountryNamesClass) : BaseItem(){
        override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
            (holder as SelectedTranslationLanguageView).bind(country)
        }
        override fun itemType(): Int {
            return AdType.REGULAR.ordinal
        }
    }
    class NativeAdItem(var showAds: Boolean) : BaseItem(){
        override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
            (holder as BannerViewHolder).bind(showAds,"select_language_inline_banner",i)
        }
        override fun itemType(): Int {
            return AdType.BANNER.ordinal
        }
    }

    /**
     * Changes existing ad rows without adding or removing any, so positions stay stable and hidden
     * ads remain as rows with showAds false.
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
