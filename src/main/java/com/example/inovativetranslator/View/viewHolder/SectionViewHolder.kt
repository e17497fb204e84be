/*
 * Binds one section to a RecyclerView row. It chooses the row's text by reflection, reading the
 * property of the sections object whose name matches the string stored under "inputText", or
 * "en_US" when nothing is stored. Tapping the row opens the phrase list for that section's id.
 */
package com.example.inovativetranslator.View.viewHolder

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.example.inovativetranslator.MyTranslaterSectionDirections
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.databinding.ItemSectionBinding
import com.example.inovativetranslator.models.sections

class SectionViewHolder(private val binding: ItemSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(listItem: sections) {
        val context = binding.sectionName.context
        // The section's text is read from the field named after the stored input language
        val sectionValue = TinyDB.getInstance(context)?.getString("inputText", "en_US")
            ?.let { fieldName ->
                val field = listItem.javaClass.getDeclaredField(fieldName)
                // getDeclaredField only finds fields declared on the sections class itself, and
                // isAccessible lets a private field be read.
                field.isAccessible = true
                field.get(listItem)
            }
        // When the field holds null, the text view keeps whatever it showed before.
        if (sectionValue != null) {
            binding.sectionName.text = sectionValue.toString()
        }
        binding.selectionItem.setOnClickListener {

            val action =
                MyTranslaterSectionDirections.actionMyTranslaterSectionToMyPhrasesListFragment(listItem.section_id)
            Navigation.findNavController(binding.root).navigate(action)
        }
    }
}
