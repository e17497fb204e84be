/*
 * Shows a selectable list of languages with flags, and highlights the one whose country code
 * equals savedValue. setData replaces the whole list and the selected code, then redraws
 * everything. A row tap reports the code and position through onClick, moves the selection to that
 * row and redraws all rows so the old highlight is cleared. Selection is matched by country code,
 * so two entries with the same code would both be highlighted.
 */
package com.example.inovativetranslator.View.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.R
import com.example.inovativetranslator.databinding.LanguageItemBinding
import com.example.inovativetranslator.models.LanguageModel

class introlanguageSelecterAdapter(
    private val context: Context,
    private val onClick: (countryCode: String, position: Int) -> Unit
) : RecyclerView.Adapter<introlanguageSelecterAdapter.AudioViewHolder>() {
    /**
     * The adapter keeps its own copy of the list, and setData clears and refills it, so later
     * changes to the caller's list are not seen.
     */
    private val languageList = ArrayList<LanguageModel>()

    var savedValue: String = ""

    @SuppressLint("NotifyDataSetChanged")
    fun setData(audioFileList: java.util.ArrayList<LanguageModel>, selecValue: String) {
        languageList.clear()
        languageList.addAll(audioFileList)
        this.savedValue = selecValue
        notifyDataSetChanged()
    }

    var lastSelectedItem = 0
    override fun getItemCount(): Int {
        return languageList.size
    }

    inner class AudioViewHolder(val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val model = languageList[position]

        holder.binding.flagImage.setImageDrawable(
            ContextCompat.getDrawable(
                holder.binding.flagImage.context, model.countryFlag
            )
        )
        holder.binding.countryTxt.text = model.countryName


        /**
         * The label keeps only the text before the first "(", trimmed, so "English (US)" shows as
         * "English", and as "ENGLISH" when selected.
         */
        if (model.countryCode == savedValue) {
            holder.binding.root.setBackgroundResource(R.drawable.selectec_gb)
            holder.binding.countryTxt.text = model.countryName.split("(")[0].trim().toString().uppercase()

            holder.binding.selectedIcon.visibility = View.VISIBLE
        } else {
            holder.binding.root.setBackgroundResource(R.drawable.unselected_bg)
            holder.binding.countryTxt.text = model.countryName.split("(")[0].trim().toString()

            holder.binding.countryTxt.setTextColor(holder.binding.flagImage.context.resources.getColor(R.color.black))

            holder.binding.selectedIcon.visibility = View.GONE
        }

        holder.binding.root.setOnClickListener {
            onClick(model.countryCode, position)
            languageList.forEach { it.isSelected = false }
            languageList[position].isSelected = true

            // Setting savedValue before the full redraw is what moves the highlight. onClick runs
            // first, so the callback sees the old savedValue.
            savedValue = languageList[position].countryCode
            notifyDataSetChanged()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        return AudioViewHolder(
            LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
