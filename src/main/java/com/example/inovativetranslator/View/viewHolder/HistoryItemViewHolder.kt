/*
 * Binds one translation history entry and reports favourite toggles and deletions to the owner
 * through the onUpdate and onDelete callbacks.
 */
package com.example.inovativetranslator.View.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.example.inovativetranslator.R
import com.example.inovativetranslator.databinding.HistoryItemBinding
import com.example.inovativetranslator.models.MyTranslatorHistory

class HistoryItemViewHolder(
    private val binding:HistoryItemBinding,
    val onUpdate: (MyTranslatorHistory) -> Unit, val onDelete: (MyTranslatorHistory) -> Unit):RecyclerView.ViewHolder(binding.root) {
    fun bind(histortyItem: MyTranslatorHistory){

        // Example: codes "en" and "es" display as "en - es".
        binding.translatedLanguages.text="${histortyItem.inputLanguageCode} - ${histortyItem.outputLanguageCode}"
        binding.outputText.text=histortyItem.outputString
        binding.inputText.text=histortyItem.inputString
        if (histortyItem.isFav){
            binding.addToFavarite.setImageResource(R.drawable.fav_fill_icon)
        }else{
            binding.addToFavarite.setImageResource(R.drawable.star_icon)
        }
        // The bound item is not changed; a copy with isFav inverted is built and handed to
        // onUpdate, and the icon is swapped at once to match that copy.
        binding.addToFavarite.setOnClickListener {
            val updatedItem = MyTranslatorHistory(
                historyId = histortyItem.historyId,
                inputString = histortyItem.inputString,
                outputString = histortyItem.outputString,
                inputLanguageCode = histortyItem.inputLanguageCode,
                outputLanguageCode = histortyItem.outputLanguageCode,
                isFav = !histortyItem.isFav
            )


            // Checks the old isFav value, so a current favourite switches to the star outline and
            // a non-favourite to the filled icon.
            if (histortyItem.isFav){
                binding.addToFavarite.setImageResource(R.drawable.star_icon)

            }else{
                binding.addToFavarite.setImageResource(R.drawable.fav_fill_icon)

            }

            onUpdate(updatedItem)


        }
        // Passes the item exactly as it was bound, not a modified copy.
        binding.deleteFromHistry.setOnClickListener {
            onDelete(histortyItem)
        }

    }

}
