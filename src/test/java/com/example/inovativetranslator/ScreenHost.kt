package com.example.inovativetranslator

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import com.example.inovativetranslator.databinding.ActivityMainBinding
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** activity_main's NavHost as the app joins it; screens not compiled yet stand as plain fragments. */
fun startNavHost(): NavHostFragment {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    val activity = controller.get()
    activity.setTheme(R.style.Theme_InovativeTranslator)
    activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
    }
    controller.setup()
    activity.setContentView(ActivityMainBinding.inflate(activity.layoutInflater).root)
    idleUntil { true }
    return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
}

/** Runs the main looper until [done] holds (background work may post back to it), for at most ten seconds. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < deadline)
    throw AssertionError("timed out")
}

/** The host device is online: its active network reaches the internet. */
fun goOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

/** The rows of the current screen's list [listId] that hold a [rowId] view, laid out, once there are some. */
fun NavHostFragment.rows(listId: Int, rowId: Int): List<View> {
    var found = emptyList<View>()
    idleUntil {
        val list = childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(listId)
        list?.measure(0, 0); list?.layout(0, 0, 1080, 40_000)
        found = list?.let { l -> (0 until l.childCount).map(l::getChildAt).filter { it.findViewById<View>(rowId) != null } }.orEmpty()
        found.isNotEmpty()
    }
    return found
}

/** Starts the launcher activity as Android does and runs the main looper, its clock going on, until the splash has routed. */
fun startApp(): Pair<HomeScreenActivity, NavController> {
    val activity = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
    val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
    runFor { nav.currentDestination?.id != R.id.myTranslatorSplashFragment }
    return activity to nav
}

/** Runs the main looper with its clock going on, 200 ms a step, until [done] holds, for at most twenty seconds. */
fun runFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }
}

/** Runs the main looper with its clock going on as the real one does, 20 ms a step, until [done] holds or [millis] have passed. */
fun runInRealTime(millis: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view [id] of the screen now on, once the navigation's fragment transaction has put it there. */
fun android.app.Activity.awaitView(id: Int): android.view.View {
    runFor { findViewById<android.view.View>(id) != null }
    return findViewById(id)
}
