/*
 * Shows one phrase in the two languages currently stored in TinyDB and offers copy and share
 * actions for the second one.
 */
package com.example.inovativetranslator.View.viewHolder

import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.shareText
import com.example.inovativetranslator.databinding.ItemPhrasesBinding
import com.example.inovativetranslator.models.phrases

class PhraseViewHolder(
    private val binding: ItemPhrasesBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Example: with "inputText" set to "en_US" and "outputText" set to "es_US", the phrase's
     * fields named en_US and es_US fill the first and second lines.
     */
    fun bind(obj: phrases) {
        val instance= TinyDB.getInstance(binding.FirstPhrase.context)
        val inputLanguage = instance?.getString("inputText","en_US")
        val outputLanguage = instance?.getString("outputText",           "es_US")
        // Each phrase stores its translations in fields named after the language code
        val declaredFirstPhrase = obj.javaClass.getDeclaredField(inputLanguage)
        // Allows the field to be read even when it is not public.
        declaredFirstPhrase.isAccessible = true
        val firstPhraseValue = declaredFirstPhrase.get(obj)
        val declaredSecondPhrase = phrases::class.java.getDeclaredField(outputLanguage)
        declaredSecondPhrase.isAccessible = true
        val secondPhraseValue = declaredSecondPhrase.get(obj)
        binding.FirstPhrase.text=firstPhraseValue?.toString()
        binding.SecondPhrase.text=secondPhraseValue?.toString()
        // Only the second-language text is placed on the clipboard, followed by a short
        // confirmation toast.
        binding.copyIcon.setOnClickListener {
            val clipboard: ClipboardManager =
                binding.FirstPhrase.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setText(secondPhraseValue?.toString())
            Toast.makeText(
                binding.root.context,
                binding.root.context.getString(R.string.text_copied),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Shares the same second-language text through shareText.
        binding.sharePhrase.setOnClickListener {
            shareText(binding.root.context,secondPhraseValue.toString())


        }



    }

}
