/*
 * Checks that reporting a show error through the SDK repository leads to one show_failed event at
 * the local TormeraServer and an empty event table. ServiceLocator is reset before and after the
 * test, so initialize builds fresh services. The server's static event list is cleared so only
 * this test's events are compared.
 */
package io.tormera.sdk

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.TormeraServer

/** A stored analytic event is sent to the ad service and leaves the queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticEventsTest {
    private lateinit var server: HttpServer

    @After
    fun stop() {
        server.stop(0)
        ServiceLocator.reset()
    }

    @Test
    fun storedEventsAreSentToTheAdService() = runBlocking {
        ServiceLocator.reset()
        server = TormeraServer.start(0)
        TormeraServer.events.clear()
        TormeraAds.initialize(RuntimeEnvironment.getApplication(), "app-key", object : InitializationListener {
            override fun onInitialized() = Unit
            override fun onInitializationError(error: InitError) = Unit
        })
        // The services are read with !! right after initialize, so they must already exist when it
        // returns.
        val services = ServiceLocator.current!!
        services.repository.reportError(ShowError(ShowError.Type.NO_AD_AVAILABLE))

        assertEquals(listOf("show_failed"), TormeraServer.events)
        // Checked with no wait, so sending the event and deleting its row must be finished when
        // reportError returns.
        assertTrue(services.database.eventDao().getAll().isEmpty())
    }
}
