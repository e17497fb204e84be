/*
 * Room entity holding a country's name, code and flag, plus a selection flag that defaults to
 * false.
 */
package com.example.inovativetranslator.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.errorprone.annotations.Keep

/**
 * Only isSelected is a var, so it can be toggled in place.
 */
@Keep
@Entity
data class CountryNamesClass (@PrimaryKey(autoGenerate = true) val id: Int,
                             val countryName : String,
                             val countryCode : String,
                             val countryFlag : Int,
                             var isSelected : Boolean = false
                             )
