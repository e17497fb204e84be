/*
 * Callback that shows a picked country name in the translate-from label, cutting off any part from
 * the first parenthesis; null input leaves the label unchanged.
 */
package com.example.inovativetranslator

import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding
import com.example.inovativetranslator.models.CountryNamesClass

class SetFromCountryName(val binding: FragmentMyTranslatorHomeBinding) : (CountryNamesClass?)->Unit {

    override fun invoke(p1: CountryNamesClass?) {
        setCountryName(p1)

    }

    fun setCountryName(cnc: CountryNamesClass?) {
        if (cnc != null)
            // Example: "English (US)" splits at "(" into "English " and trims to "English".
            binding.translateFromTV.text =if(cnc.countryName.contains("(")) cnc.countryName.split("(")[0].trim() else cnc.countryName
    }
}
