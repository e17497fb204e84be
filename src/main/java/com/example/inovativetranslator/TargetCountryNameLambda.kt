/*
 * Callback that shows the chosen target language name in translateToTV. A null value leaves the
 * text unchanged.
 */
package com.example.inovativetranslator

import com.example.inovativetranslator.models.CountryNamesClass

class TargetCountryNameLambda(private val fragment: MyTranslaterCameraFragment) :
    (CountryNamesClass?) -> Unit {
    override fun invoke(cnc: CountryNamesClass?) {
        cnc?.let {
            // Show only the name before any parenthesized part
            fragment.binding?.translateToTV?.text =
                if (cnc.countryName.contains("("))
                    // For example, "Chinese (Simplified)" splits to "Chinese " and trims to
                    // "Chinese".
                    cnc.countryName.split("(")[0].trim()
                else
                    cnc.countryName
        }
    }
}
