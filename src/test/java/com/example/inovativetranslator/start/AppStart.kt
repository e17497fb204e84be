package com.example.inovativetranslator.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import com.example.inovativetranslator.goOnline
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`), not a test: the host's part only. The stand-in
 * servers of stubs/ start on this machine, Robolectric builds the Application of the merged manifest and the
 * launcher activity, the main looper runs for a while (-Dstart.seconds, default 20), then the window is saved
 * as target/start-screen.png and the texts on screen are printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val servers = listOf(
            standin.TranslationServer.start(0), standin.AdServer.start(0), standin.TormeraServer.start(0),
        )
        try {
            // The device is online, as a phone with the stand-in servers in reach would be.
            goOnline()
            val activity = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
            val until = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds") ?: "20").toLong()
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply { drawColor(Color.WHITE); root.draw(this) }
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
            println("Texts on screen:")
            texts(root).forEach { println("  $it") }
        } finally {
            servers.forEach { it.stop(0) }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace('\n', ' '))
        else -> emptyList()
    }
}
