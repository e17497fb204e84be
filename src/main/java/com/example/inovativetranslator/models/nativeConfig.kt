package com.example.inovativetranslator.models

/**
 * Every list defaults to empty, so an instance built without a value for some placement holds an
 * empty list there rather than null, and callers can iterate it without a null check. Because
 * every parameter has a default, Kotlin also emits a no-argument constructor on the JVM.
 */
data class nativeConfig(
    val language_screen_native: List<ConfigItem> = emptyList(),
    val select_language_bottom: List<ConfigItem> = emptyList(),

    val dialog_exit_native: List<ConfigItem> = emptyList(),
    val home_native: List<ConfigItem> = emptyList(),
    val translate_text_bottom: List<ConfigItem> = emptyList(),
    val translate_conversion_bottom: List<ConfigItem> = emptyList(),
    val phrases_section_bottom: List<ConfigItem> = emptyList(),
    val phrases_detail_bottom: List<ConfigItem> = emptyList(),
    val dictionary_bottom: List<ConfigItem> = emptyList(),
    val document_translator: List<ConfigItem> = emptyList(),
    val game_work_bottom: List<ConfigItem> = emptyList(),
    val onboard_translate_text: List<ConfigItem> = emptyList(),
    val onboard_translate_camera: List<ConfigItem> = emptyList(),
    val onboard_full_native: List<ConfigItem> = emptyList(),
    val onboard_translate_conversion: List<ConfigItem> = emptyList(),
    val onboard_welcome: List<ConfigItem> = emptyList(),
    val onboard_choose_language2: List<ConfigItem> = emptyList(),
    val onboard_text_translate: List<ConfigItem> = emptyList(),
    val onboard_voice_translate: List<ConfigItem> = emptyList(),
    val onboard_camera_translate: List<ConfigItem> = emptyList(),
    val onboard_use_dictionary: List<ConfigItem> = emptyList(),
    val conversation_dialog_bottom: List<ConfigItem> = emptyList(),
    val history_dialog_bottom: List<ConfigItem> = emptyList(),
    val setting_bottom: List<ConfigItem> = emptyList(),
    val history_bottom: List<ConfigItem> = emptyList(),
    val favourite_bottom: List<ConfigItem> = emptyList(),
    val expand_result_bottom: List<ConfigItem> = emptyList(),
    val permission_dialog_bottom: List<ConfigItem> = emptyList(),
    val onboard_file_translate: List<ConfigItem> = emptyList()
)
