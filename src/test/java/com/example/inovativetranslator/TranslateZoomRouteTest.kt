/*
 * Checks that the zoom route from the translate screen passes the text held in AppConstant.text as
 * the zoom screen's "text" argument. The text is set after reaching the translate screen and
 * before the zoom action is taken, and the argument is read from the back stack entry once the
 * destination is reached.
 */
package com.example.inovativetranslator

import com.example.inovativetranslator.Utils.AppConstant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranslateZoomRouteTest {
    @Test
    fun zoomOpensTheFullScreenTextWithWhatTheTranslateScreenLeft() {
        val nav = startNavHost().navController
        nav.navigate(R.id.myTranslateFragment)
        AppConstant.text = "La casa es roja"

        nav.navigate(MyTranslateFragmentDirections.actionMyTranslateFragmentToZoomViewFragment())
        idleUntil { nav.currentDestination?.id == R.id.extentedTextFragment }

        assertEquals("La casa es roja", nav.currentBackStackEntry!!.arguments!!.getString("text"))
    }
}
