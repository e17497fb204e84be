package com.example.inovativetranslator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import com.example.inovativetranslator.models.CountryNamesClass
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.TranslationServer

/** Home → camera → gallery → crop → recognized text → the camera result screen, as the app joins them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CameraGalleryTranslateTest.DecodedImages::class])
class CameraGalleryTranslateTest {
    /** MediaStore.Images.Media as the framework has it: getBitmap decodes the image (Robolectric's own shadow makes a blank one). */
    @Implements(MediaStore.Images.Media::class)
    class DecodedImages {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var nav: NavController

    /** Runs the main looper (its clock too: the splash and the ads wait on it) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out, toast ${ShadowToast.getTextOfLatestToast()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The next activity [activity] started that [match]es; those before it are passed over. */
    private fun started(activity: Activity, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(match)?.also { found = it } != null }
        return found!!
    }

    /** A PNG in the app's cache, white, with [line] in black when given. */
    private fun png(name: String, line: String?): Uri {
        val bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        line?.let { Canvas(bitmap).drawText(it, 40f, 120f, Paint().apply {
            textSize = 60f; typeface = Typeface.createFromAsset(app.assets, "fonts/Roboto-SemiBold.ttf")
        }) }
        val file = File(app.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Taps the camera screen's gallery button, picks [image] and crops it on the crop screen. */
    private fun pickAndCrop(activity: Activity, image: Uri) {
        activity.findViewById<View>(R.id.gallery_icon).performClick()
        shadowOf(activity).receiveResult(started(activity) { it.action == Intent.ACTION_PICK }, Activity.RESULT_OK, Intent().setData(image))
        val crop = started(activity) { it.component?.className == CropImageActivity::class.java.name }
        // The crop screen (canhub's CropImageActivity) sizes its image by the GL texture limit, which Robolectric
        // lacks: the host hands back its result, the whole picked image.
        val result = CropImage.ActivityResult(image, image, null, floatArrayOf(), null, 0, null, 1)
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
    }

    @Test
    fun aPickedImagesEnglishLineEndsAsSpanishOnTheResultScreenAndInHistory() {
        goOnline()
        TranslationServer.start(0)
        TinyDB(app).putObject("FromTranslate", CountryNamesClass(0, "English", "en", R.drawable.gb_eng))
        TinyDB(app).putObject("ToTranslate", CountryNamesClass(0, "Spanish", "es", R.drawable.spanish_flag))
        val activity = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        waitFor { nav.currentDestination?.id == R.id.myTranslatorHomeFragment }

        // Camera asks for the permission in its sheet; Allow hands on to the system prompt, which the user accepts.
        activity.findViewById<View>(R.id.camera_layout).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAllow) != null }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAllow).performClick()
        waitFor { nav.currentDestination?.id == R.id.myTranslaterCameraFragment }
        pickAndCrop(activity, png("line.png", "The house is red"))
        waitFor { nav.currentDestination?.id == R.id.cameraTranslationFragment }
        val translated = activity.findViewById<TextView>(R.id.translatedEditText)
        waitFor { translated.text.isNotEmpty() }

        assertTrue(activity.findViewById<TextView>(R.id.translateFromET).text.toString(),
            activity.findViewById<TextView>(R.id.translateFromET).text.contains("The house is red"))
        assertTrue(translated.text.toString(), translated.text.contains("casa es roja"))
        val repo = GlobalContext.get().get<PharasesRepo>()
        var last: String? = null
        waitFor { Thread { last = repo.getLastRecord().firstOrNull()?.outputString }.apply { start(); join() }; last != null }
        assertEquals(translated.text.toString(), last)

        // An image with no text: the result screen says so.
        nav.navigateUp()
        waitFor { activity.findViewById<View>(R.id.gallery_icon) != null }
        ShadowToast.reset()
        pickAndCrop(activity, png("blank.png", null))
        waitFor { ShadowToast.getTextOfLatestToast() == "Text not found" }
    }
}
