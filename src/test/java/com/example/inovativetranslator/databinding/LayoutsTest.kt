/*
 * Checks the generated view bindings and the navigation graph without starting the real app. A
 * bare FragmentActivity with the app theme hosts everything. Its FragmentFactory builds every
 * class except NavHostFragment as an empty Fragment. One test maps each R.layout field to its
 * binding class and inflates it by reflection. The other two inflate activity_main, idle the main
 * looper so the NavHostFragment exists, and then query or drive its NavController. Both the theme
 * and the factory are set before setup, because inflation and fragment creation rely on them from
 * then on.
 */
package com.example.inovativetranslator.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.inovativetranslator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's layouts inflated through their view bindings, and the navigation graph that activity_main hosts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        activity = controller.get()
        activity.setTheme(R.style.Theme_InovativeTranslator)
        // The screens stand as plain fragments (they need the app's start), so the graph can be walked.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Only NavHostFragment is built as itself; any other class name yields an empty
            // Fragment, so navigating creates no real screen.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == NavHostFragment::class.java.name) super.instantiate(classLoader, className) else Fragment()
        }
        controller.setup()
    }

    @Test
    fun everyLayoutInflatesThroughItsBindingClass() {
        // The parent is passed with attachToParent false, so it supplies layout params but gains
        // no children.
        val parent = FrameLayout(activity)
        val failures = mutableListOf<String>()
        var inflated = 0
        for (field in R.layout::class.java.fields) {
            // Turns the snake_case layout name into its binding class name: activity_main becomes
            // ActivityMainBinding, and a name with three parts, such as a_b_c, becomes ABCBinding.
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            val binding = try {
                Class.forName("com.example.inovativetranslator.databinding.$name")
            } catch (e: ClassNotFoundException) {
                continue   // a binding that waits on left-out.txt, or a layout of the SDK's
            }
            try {
                // The static three-argument inflate is invoked with a null receiver, and getRoot
                // on the binding it returns must not be null.
                val inflate = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                assertNotNull(binding.getMethod("getRoot").invoke(inflate.invoke(null, activity.layoutInflater, parent, false)))
                inflated++
            } catch (e: Exception) {
                // Reflection wraps an inflation error in InvocationTargetException, so its cause
                // is reported when present; failures are collected so a single run lists every
                // broken layout.
                failures += "${field.name}: ${(e.cause ?: e)}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Keeps the loop from passing vacuously when few binding classes are found.
        assertTrue("only $inflated layouts have a compiled binding", inflated >= 25)
    }

    private fun navController(): NavController {
        // setContentView creates the NavHostFragment through the factory, and idling the main
        // looper runs that fragment transaction so findFragmentById can find it.
        activity.setContentView(ActivityMainBinding.inflate(activity.layoutInflater).root)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.navController
    }

    @Test
    fun graphStartsAtSplashAndResolvesEveryActionOfRJava() {
        val nav = navController()
        assertEquals(R.id.myTranslatorSplashFragment, nav.currentDestination?.id)
        // An action counts as missing when the graph returns none for its id or its destinationId
        // names no node in the graph; names are compared as a list so a failure shows them all.
        val missing = R.id::class.java.fields.filter { it.name.startsWith("action_") }
            .filter { nav.graph.getAction(it.getInt(null))?.destinationId?.let(nav.graph::findNode) == null }
            .map { it.name }
        assertEquals(emptyList<String>(), missing)
    }

    @Test
    fun rawIdNavigationGetsDefaultsAndHomeClearsTheBackStack() {
        val nav = navController()
        // Each step navigates by action id alone with no arguments, so the arguments checked below
        // come from what the graph declares.
        nav.navigate(R.id.action_mTranslaterSplashFragment_to_myTranslatorHomeFragment)
        nav.navigate(R.id.action_myTranslatorHomeFragment_to_myTranslaterCameraFragment)
        nav.navigate(R.id.action_myTranslaterCameraFragment_to_cameraTranslationFragment)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("No text found", args.getString("text"))
        assertEquals("url", args.getString("url"))

        nav.navigate(R.id.action_cameraTranslationFragment_to_fragmentLanguages)
        // The languages screen gets type2 equal to 2 although no argument was passed.
        assertEquals(2, nav.currentBackStackEntry!!.arguments!!.getInt("type2"))

        // Idling lets the fragment transactions finish before the destination is read; afterwards
        // home must be the only entry, so popBackStack returns false.
        nav.navigate(R.id.action_myTranslaterCameraFragment_to_myTranslatorHomeFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.myTranslatorHomeFragment, nav.currentDestination?.id)
        assertEquals(false, nav.popBackStack())   // home is the only screen left
    }
}
