/*
 * Calls InnovativeResponceCall.callUrlAndParseResult against a TranslationServer started on a free
 * port, and checks that an ampersand in the source text comes through into the Spanish result. A
 * plain Application is configured, so the app's own Application class is not used.
 */
package com.example.inovativetranslator.Utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.TranslationServer

/** The gtx translate call through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InnovativeResponceCallTest {
    @Test
    fun ampersandComesBackInTheTranslation() {
        val server = TranslationServer.start(0)
        try {
            assertEquals("buenos días & Pan", InnovativeResponceCall.callUrlAndParseResult("good morning & bread", "en", "es"))
        } finally {
            server.stop(0)
        }
    }
}
