/*
 * Draws one row of a language picker with the country's name, its flag and a selected or
 * unselected look. bind sets the full name and flag first, then updateViewState may replace the
 * name with a short upper-cased form. Tapping the row stores the country through
 * LanguageViewModel.saveCountry and pops the navigation back stack, so the picker closes after one
 * choice.
 */
package com.example.inovativetranslator.View.viewHolder

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.example.inovativetranslator.R
import com.example.inovativetranslator.ViewModels.LanguageViewModel
import com.example.inovativetranslator.databinding.LanguageItemBinding
import com.example.inovativetranslator.models.CountryNamesClass

class SelectedTranslationLanguageView(
    private val context: Context,
    private val mViewModel: LanguageViewModel,
    private val binding: LanguageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * If loading the id throws, for example because no resource has that id, the transparent_icon
     * drawable is used so the row still gets an image.
     */
    private fun getFlagDrawable(drawableId: Int): Drawable? {
        return try {
            ContextCompat.getDrawable(context, drawableId)
        } catch (e: Exception) {
            Log.e("FlagImage", "Resource not found: $drawableId", e)
            ContextCompat.getDrawable(context, R.drawable.transparent_icon)
        }
    }

    /**
     * The country is saved before navigating up, so the choice is kept even when navigateUp throws
     * and the error is only logged.
     */
    private fun handleCountrySelection(country: CountryNamesClass) {
        mViewModel.saveCountry(country)
        try {
            Navigation.findNavController(binding.root).navigateUp()
        } catch (e: Exception) {
            Log.e("Navigation", "Navigation error: ", e)
        }
    }

    /**
     * A row looks selected only when the view model returns a country for the current type and the
     * row's own isSelected flag is true. When getCountryByType returns null, every row is drawn
     * unselected whatever its flag.
     */
    private fun updateViewState(country: CountryNamesClass) {
        val selectedCountry = mViewModel.getCountryByType()
        Log.d("LanguageAdapter", "Updating view state for country: ${country.countryName}")
        if (selectedCountry != null) {
            Log.d("LanguageAdapter", "Selected selectedCountry: ${selectedCountry.countryName}")
            Log.d("LanguageAdapter", "Selected country: ${country.countryName}")
            if (country.isSelected) {
                val fullCountryName = country.countryName
                // Keeps the text before the first "(", trimmed and upper-cased, so "English
                // (United States)" becomes "ENGLISH". A name without "(" is only upper-cased.
                val countryPrefix = fullCountryName.split("(")[0].trim().uppercase()
                binding.countryTxt.text = countryPrefix
                binding.background.background =
                    ContextCompat.getDrawable(context, R.drawable.selectec_gb)
                binding.selectedIcon.visibility = View.VISIBLE
                Log.d(
                    "LanguageAdapter1",
                    "Country ${country.countryName} is selected. Setting selected state."
                )
            } else {
                binding.background.background =
                    ContextCompat.getDrawable(context, R.drawable.unselected_bg)
                binding.selectedIcon.visibility = View.GONE
                Log.d(
                    "LanguageAdapter",
                    "Country ${country.countryName} is not selected. Setting unselected state."
                )
            }
        } else {
            Log.d("LanguageAdapter", "No selected country found.")
            binding.background.background =
                ContextCompat.getDrawable(context, R.drawable.unselected_bg)
            binding.selectedIcon.visibility = View.GONE
        }
    }

    /**
     * The background and icon are set again on every bind, so a recycled row does not keep the
     * look of the row it showed before.
     */
    fun bind(country: CountryNamesClass) {
        binding.countryTxt.text = country.countryName
        binding.flagImage.setImageDrawable(getFlagDrawable(country.countryFlag))
        updateViewState(country)
        binding.lanngugContainer.setOnClickListener {
            handleCountrySelection(country)
        }
    }
}
