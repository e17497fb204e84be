/*
 * Stores one phrase as a single Room table row, with every translation in its own text column
 * named by its locale tag, plus a section number and a priority. Room builds the table from this
 * class and its annotations, and @Keep stops code shrinking from removing or renaming the class.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null phrase_id lets Room assign the key on insert. The property featured maps to the
 * section_id column, so queries must use that name. The SQL defaults (0 and 100) apply only to
 * inserts that omit those columns, so Kotlin callers must still pass both values. An absent
 * translation reads as an empty string, never null. Column names such as "en-US" contain hyphens
 * and need quoting in raw SQL.
 */
@Entity
@Keep
data class phrases(
    @PrimaryKey(autoGenerate = true) val phrase_id: Int? = null,
    @ColumnInfo(name = "section_id", defaultValue = "0") var featured: Int,
    @ColumnInfo(name = "priority", defaultValue = "100") var priority: Int,

    @ColumnInfo(name = "en-US") var en_US: String = "",
    @ColumnInfo(name = "de") var de: String = "",
    @ColumnInfo(name = "sw") var sw: String = "",
    @ColumnInfo(name = "zh-CN" ) var zh_CN: String = "",
    @ColumnInfo(name = "da") var da: String = "",
    @ColumnInfo(name = "cs") var cs: String = "",
    @ColumnInfo(name = "en-AU") var en_AU: String = "",
    @ColumnInfo(name = "zh-TW") var zh_TW: String = "",
    @ColumnInfo(name = "ar-SA") var ar_SA: String = "",
    @ColumnInfo(name = "fr-CA") var fr_CA: String = "",
    @ColumnInfo(name = "es-US" ) var es_US: String = "",
    @ColumnInfo(name = "fr-FR") var fr_FR: String = "",
    @ColumnInfo(name = "en-UK") var en_UK: String = "",
    @ColumnInfo(name = "es-MX") var es_MX: String = "",
    @ColumnInfo(name = "es-ES") var es_ES: String = "",
    @ColumnInfo(name = "hu") var hu: String = "",
    @ColumnInfo(name = "uk") var uk: String = "",
    @ColumnInfo(name = "ar-EG") var ar_EG: String = "",
    @ColumnInfo(name = "zh-HK") var zh_HK: String = "",
    @ColumnInfo(name = "pt-PT") var pt_PT: String = "",
    @ColumnInfo(name = "tr") var tr: String = "",
    @ColumnInfo(name = "ja") var ja: String = "",
    @ColumnInfo(name = "fi") var fi: String = "",
    @ColumnInfo(name = "sk") var sk: String = "",
    @ColumnInfo(name = "iw") var iw: String = "",
    @ColumnInfo(name = "ar-AE") var ar_AE: String = "",
    @ColumnInfo(name = "pt-BR") var pt_BR: String = "",
    @ColumnInfo(name = "ms") var ms: String = "",
    @ColumnInfo(name = "hr") var hr: String = "",
    @ColumnInfo(name = "vi") var vi: String = "",
    @ColumnInfo(name = "ca") var ca: String = "",
    @ColumnInfo(name = "th") var th: String = "",
    @ColumnInfo(name = "pl") var pl: String = "",
    @ColumnInfo(name = "sv") var sv: String = "",
    @ColumnInfo(name = "id") var id: String = "",
    @ColumnInfo(name = "ro") var ro: String = "",
    @ColumnInfo(name = "nl") var nl: String = "",
    @ColumnInfo(name = "ko") var ko: String = "",
    @ColumnInfo(name = "el") var el: String = "",
    @ColumnInfo(name = "it") var it: String = "",
    @ColumnInfo(name = "no") var no: String = "",
    @ColumnInfo(name = "hi") var hi: String = "",
    @ColumnInfo(name = "ru") var ru: String = ""
)
