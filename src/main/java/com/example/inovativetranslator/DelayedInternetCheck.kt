/*
 * Suspends for 100 milliseconds in a coroutine, then runs the fragment's internet check.
 */
package com.example.inovativetranslator

import kotlinx.coroutines.delay

class DelayedInternetCheck(val fragment: MyTranslatorHomeFragment) {
    suspend fun run() {
        delay(100)
        fragment.checkForInternet()
    }
}
