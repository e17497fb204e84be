/*
 * Stores a prod widget config, parsed by SDKDataHolder.getObject, with insertConfigWidget. It then
 * clears the in-memory cache and reads the config back with getConfigWidget, by screen name and
 * optionally by ad format. close shuts the database and clears the singleton after each test, so
 * the next getInstance opens a new one.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The widget ad config as the remote-config sync stores it, read back per screen from the SDK's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IKDataRepositoryTest {
    @After
    fun close() {
        IKDataRepository.instance?.database?.close()
        IKDataRepository.instance = null
    }

    @Test
    fun widgetConfigStoredAndReadPerScreen() = runBlocking {
        // home has two entries: a native one with a 15000 ms reload time and a manual 320x50 size,
        // and a disabled banner. settings has only an mrec entry.
        val json = """{"label":"prod","data":[
            {"screenName":"home","adFormat":"native","reloadTime":15000,"adSize":{"adType":"manual","width":320,"height":50}},
            {"screenName":"home","adFormat":"banner","enable":false},
            {"screenName":"settings","adFormat":"mrec"}]}"""
        val repository = IKDataRepository.getInstance(RuntimeEnvironment.getApplication())
        repository.insertConfigWidget(SDKDataHolder.getObject(json, IKSdkProdWidgetDto::class.java)!!)
        // Forget the in-memory copy, so the reads below come from the tables.
        IkmSdkCacheFunc.DB.cacheIKSdkProdWidgetDto = 0L to null

        // Without a format, the home read returns the native entry. With IKAdFormat.BANNER it
        // returns the banner entry, whose enable is false.
        val home = repository.getConfigWidget("home")!!
        assertEquals("native", home.adFormat)
        assertEquals(15000L, home.reloadTime)
        assertEquals(320, home.adSize?.width)
        assertEquals(false, repository.getConfigWidget("home", IKAdFormat.BANNER)!!.enable)
        assertEquals("mrec", repository.getConfigWidget("settings")!!.adFormat)
        // A format the screen does not have, or an unknown screen, gives null rather than an
        // error.
        assertNull(repository.getConfigWidget("settings", IKAdFormat.BANNER))
        assertNull(repository.getConfigWidget("welcome"))
    }
}
