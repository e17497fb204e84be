/*
 * Callback that shows a picked country name in the translate-to label, cutting off any part from
 * the first parenthesis; null input leaves the label unchanged.
 */
package com.example.inovativetranslator

import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding
import com.example.inovativetranslator.models.CountryNamesClass

class SetToCountryName(val binding: FragmentMyTranslatorHomeBinding) : (CountryNamesClass?)->Unit {

    override fun invoke(p1: CountryNamesClass?) {
        setCountryName(p1)
    }

    fun setCountryName(cnc: CountryNamesClass?) {
        if (cnc != null)
            // Example: "Chinese (Simplified)" splits at "(" into "Chinese " and trims to
            // "Chinese".
            binding.translateToTV.text = if(cnc.countryName.contains("(")) cnc.countryName.split("(")[0].trim() else cnc.countryName
    }

}
