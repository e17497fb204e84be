/*
 * Checks RecognizerCodes.compare in three cases: a known code gives its language name from the
 * string resources, an unknown code comes back unchanged, and a code such as zh-CN that maps to a
 * locale gives the locale form with an underscore. A plain Application replaces the app's own.
 */
package com.example.inovativetranslator.Utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Language names through the pinned string ids of R.java. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecognizerCodesTest {
    @Test
    fun knownCodeShowsItsNameUnknownCodeItself() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("German", RecognizerCodes.compare(context, "de"))
        assertEquals("Filipino", RecognizerCodes.compare(context, "tl"))
        assertEquals("xx", RecognizerCodes.compare(context, "xx"))
        assertEquals("a code mapped to a locale gives the locale", "zh_CN", RecognizerCodes.compare(context, "zh-CN"))
    }
}
