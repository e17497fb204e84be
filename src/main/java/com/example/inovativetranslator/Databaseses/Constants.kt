/*
 * Two string keys, and any code that stores or reads by them must use these exact spellings.
 */
package com.example.inovativetranslator.Databaseses

const val isLanguageScreenShown = "is_language_screen_shown"
const val isOnBoardingScreenShown = "is_on_boarding_screen_shown"
