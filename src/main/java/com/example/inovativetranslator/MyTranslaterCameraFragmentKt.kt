/*
 * Declares a gallery request code and a mutable top-level extracted-text holder.
 */
@file:JvmName("MyTranslaterCameraFragmentKt")

package com.example.inovativetranslator

val GALLERY_REQUEST_CODE = 1234

var mExtractedText : String? = null
