/*
 * Holds display settings whose defaults allow construction with no arguments.
 */
package com.example.inovativetranslator.models

data class ConfigItem(
    val native_design_type: String = "",
    val ctr_color: String = "#000000",             // hex color
    val cta_position: String = "top"
)
