/*
 * Starts SdkStartTest.App with no remote settings file and polls the repository for up to 20 s
 * until the home_native widget placement has an ad format, which must be native.
 */
package com.dortalor.android.sdk.core

import android.os.Looper
import com.dortalor.android.sdk.data.db.IKDataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A first run with no settings file: the shipped defaults (R.xml.ik_sdk_config) configure the app's placements. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTest.App::class)
class DefaultConfigTest {
    @Test
    fun shippedDefaultsConfigureAppPlacement() {
        var format: String? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (format == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            // getInstance can still be null while the start is running, so the safe calls keep the
            // loop going instead of throwing.
            format = runBlocking { IKDataRepository.getInstance()?.getConfigWidget("home_native")?.adFormat }
        }
        assertEquals("native", format)
    }
}
