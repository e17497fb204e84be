/*
 * Waits five seconds in the calling coroutine, then calls completeUpdate on the fragment's update
 * manager.
 */
package com.example.inovativetranslator

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun completeUpdateAfterDelay(fragment: MyTranslatorHomeFragment){
    delay(5.seconds)
    fragment.appUpdateManager.completeUpdate()
}
