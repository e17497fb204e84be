/*
 * Suspendable wrapper that forwards to the fragment's pickFromGallery.
 */
package com.example.inovativetranslator

class PickFromGalleryCoroutine(private val fragment: MyTranslaterCameraFragment) {
    suspend operator fun invoke() {
        fragment.pickFromGallery()
    }
}
