/*
 * Defines the Room table for sections. Each row links to a row in the categories table through
 * category_id, carries an integer priority and holds one text column per locale tag. The locale
 * columns default to an empty string both in Kotlin and in the SQL schema, so a section can be
 * created with only some translations filled in.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Keep stops shrinking from removing or renaming the class, whose constructor and properties
 * Room's generated code relies on. NO_ACTION means deleting a category that sections still point
 * to fails when SQLite enforces foreign keys, rather than cascading or nulling the link.
 */
@Keep
@Entity(
    foreignKeys = [ForeignKey(entity = categories::class, parentColumns = [
        "category_id"
    ], childColumns = ["category_id"],onDelete = ForeignKey.NO_ACTION)]
)
/**
 * section_id is filled by Room when it is 0 on insert, so new rows pass 0 and read the assigned id
 * back. category_id and priority have no Kotlin defaults, so callers must supply them. Their SQL
 * defaults of 0 and 100 only apply to inserts that leave the column out. Hyphenated column names
 * such as "en-US" need quoting in hand-written queries, for example `en-US`.
 */
data class sections(
    @PrimaryKey(autoGenerate = true)
    val section_id: Int,
    @ColumnInfo(name = "category_id",defaultValue = "0")var category_id: Int,
    @ColumnInfo(name = "priority",defaultValue = "100")var priority: Int,
    @ColumnInfo(name = "en-US",defaultValue = "") var en_US: String = "",
    @ColumnInfo(name = "de",defaultValue = "") var de: String = "",
    @ColumnInfo(name = "sw",defaultValue = "") var sw: String = "",
    @ColumnInfo(name = "zh-CN",defaultValue = "") var zh_CN: String = "",
    @ColumnInfo(name = "da",defaultValue = "") var da: String = "",
    @ColumnInfo(name = "cs",defaultValue = "") var cs: String = "",
    @ColumnInfo(name = "en-AU",defaultValue = "") var en_AU: String = "",
    @ColumnInfo(name = "zh-TW",defaultValue = "") var zh_TW: String = "",
    @ColumnInfo(name = "ar-SA",defaultValue = "") var ar_SA: String = "",
    @ColumnInfo(name = "fr-CA",defaultValue = "") var fr_CA: String = "",
    @ColumnInfo(name = "es-US",defaultValue = "") var es_US: String = "",
    @ColumnInfo(name = "fr-FR",defaultValue = "") var fr_FR: String = "",
    @ColumnInfo(name = "en-UK",defaultValue = "") var en_UK: String = "",
    @ColumnInfo(name = "es-MX",defaultValue = "") var es_MX: String = "",
    @ColumnInfo(name = "es-ES",defaultValue = "") var es_ES: String = "",
    @ColumnInfo(name = "hu",defaultValue = "") var hu: String = "",
    @ColumnInfo(name = "uk",defaultValue = "") var uk: String = "",
    @ColumnInfo(name = "ar-EG",defaultValue = "") var ar_EG: String = "",
    @ColumnInfo(name = "zh-HK",defaultValue = "") var zh_HK: String = "",
    @ColumnInfo(name = "pt-PT",defaultValue = "") var pt_PT: String = "",
    @ColumnInfo(name = "tr",defaultValue = "") var tr: String = "",
    @ColumnInfo(name = "ja",defaultValue = "") var ja: String = "",
    @ColumnInfo(name = "fi",defaultValue = "") var fi: String = "",
    @ColumnInfo(name = "sk",defaultValue = "") var sk: String = "",
    @ColumnInfo(name = "iw",defaultValue = "") var iw: String = "",
    @ColumnInfo(name = "ar-AE",defaultValue = "") var ar_AE: String = "",
    @ColumnInfo(name = "pt-BR",defaultValue = "") var pt_BR: String = "",
    @ColumnInfo(name = "ms",defaultValue = "") var ms: String = "",
    @ColumnInfo(name = "hr",defaultValue = "") var hr: String = "",
    @ColumnInfo(name = "vi",defaultValue = "") var vi: String = "",
    @ColumnInfo(name = "ca",defaultValue = "") var ca: String = "",
    @ColumnInfo(name = "th",defaultValue = "") var th: String = "",
    @ColumnInfo(name = "pl",defaultValue = "") var pl: String = "",
    @ColumnInfo(name = "sv",defaultValue = "") var sv: String = "",
    @ColumnInfo(name = "id",defaultValue = "") var id: String = "",
    @ColumnInfo(name = "ro",defaultValue = "") var ro: String = "",
    @ColumnInfo(name = "nl",defaultValue = "") var nl: String = "",
    @ColumnInfo(name = "ko",defaultValue = "") var ko: String = "",
    @ColumnInfo(name = "el",defaultValue = "") var el: String = "",
    @ColumnInfo(name = "it",defaultValue = "") var it: String = "",
    @ColumnInfo(name = "no",defaultValue = "") var no: String = "",
    @ColumnInfo(name = "hi",defaultValue = "") var hi: String = "",
    @ColumnInfo(name = "ru",defaultValue = "") var ru: String = "",
)
