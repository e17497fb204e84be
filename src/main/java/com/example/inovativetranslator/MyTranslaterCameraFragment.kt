/*
 * Lets the user take a picture with the camera or pick one from the gallery, crop it, run
 * on-device text recognition on the crop, and pass the text on to the camera translation screen.
 * Camera capture and gallery results come back through listener and activity-result handlers. The
 * Translate button then sends the cropped bitmap through getTextFromBitmap on an IO coroutine.
 * Before most screen changes, configViewModel.shouldInterAvoid() decides between moving on at once
 * and showing an interstitial first. The system back press and the back button both close an open
 * crop view before they leave the screen. Every view access goes through the nullable binding,
 * which exists only between onCreateView and onDestroyView.
 */
package com.example.inovativetranslator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.TranslationViewModel
import com.example.inovativetranslator.databinding.FragmentMyTranslaterCameraBinding
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.otaliastudios.cameraview.controls.Flash
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements View.OnClickListener so the capture button can take the fragment itself as its
 * listener.
 */
class MyTranslaterCameraFragment : Fragment(), View.OnClickListener {

    /**
     * Non-null only from onCreateView until onDestroyView, so ad callbacks and delayed handlers
     * that arrive later reach no views through the ?. calls.
     */
    var binding: FragmentMyTranslaterCameraBinding ?= null
    val dialogLoading = SampleDialogLoading.newInstance()
    var url = ""
    /**
     * Koin creates both view models lazily on first access, and they are scoped to this fragment.
     */
    val mViewModel: TranslationViewModel by viewModel<TranslationViewModel>()
    val configViewModel: ConfigViewModel by viewModel<ConfigViewModel>()
    /**
     * onAttach replaces this placeholder with the real host activity.
     */
    private var myActivity: HomeScreenActivity = HomeScreenActivity()
    /**
     * Read by the banner failure handlers: while it is true, a failed load hides the view and
     * retries after three seconds. Otherwise the view is shown.
     */
    var isCameraExitLoadedBanner = true
    var isCameraTopLoadedBanner = true
    /**
     * Tracks the swap button's angle: false means 0 degrees and true means 180 degrees.
     */
    var isRotated = false
    /**
     * Enabled from construction and registered in onViewCreated against the view lifecycle, so it
     * replaces the default back action only while the view exists. It follows handleBackClick,
     * except that a failed top banner here is not retried.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A visible crop view means a crop is in progress, so back closes it and restores the
            // top banner instead of leaving the screen.
            if(binding?.cropViewParent?.isVisible == true){
                binding?.cropViewParent?.visibility = View.GONE
                binding?.adsView?.visibility = View.GONE
                binding?.adsViewBanner?.loadAd("camera_banner_top", object : IKShowWidgetAdListener {
                    override fun onAdShowed() {
                    }
                    override fun onAdShowFail(error: IKAdError) {
                    }
                })
                binding?.adsViewBanner?.visibility = View.VISIBLE
                // INVISIBLE hides the button but keeps its layout space, unlike GONE.
                binding?.translateImageBtn?.visibility = View.INVISIBLE
            } else {
                navigateBack()
            }
        }
    }

    /**
     * Runs the recognizer on the calling thread and switches to the main thread only to show the
     * error toast. It returns an empty string when the recognizer is not operational, and callers
     * treat that the same as finding no text.
     */
    suspend fun getTextFromBitmap(bitmap: Bitmap?,  context: Context):String {
        val textRecognizer = TextRecognizer.Builder(context).build()
        var outputString = ""
        if (textRecognizer.isOperational) {
            val frame = Frame.Builder().setBitmap(bitmap).build()
            // detect returns blocks keyed by id, and the loop reads them by index with valueAt, so
            // the key values never matter.
            val textBlockSparseArray: SparseArray<TextBlock> = textRecognizer.detect(frame)

            val stringBuilder = StringBuilder()
            for (i in 0 until textBlockSparseArray.size()) {
                // Each block is followed by a newline, so the blocks "Hello" and "World" give
                // "Hello\nWorld\n". Any detected block therefore makes the result non-empty.
                stringBuilder.append(textBlockSparseArray.valueAt(i).value).append("\n")
            }
            outputString = stringBuilder.toString()
            // The recognizer is released on both branches before returning.
            textRecognizer.release()

            return outputString
        } else {
            withContext(Dispatchers.Main) {
                showOcrStartErrorToast(context)
            }
            textRecognizer.release()

            return outputString
        }
    }

    /**
     * Loads the "camera_edit_bottom" ad and makes the view visible without waiting for the result.
     * Each failure hides the view and calls this method again after 3000 ms on the main looper, so
     * loading repeats until one succeeds. Once binding is null, the retried call touches no view.
     */
    fun loadBottomNative(){
        binding?.adsView?.loadAd("camera_edit_bottom", object : IKShowWidgetAdListener{
            override fun onAdShowFail(error: IKAdError) {
                isAlive {
                    if (isCameraExitLoadedBanner){
                        isCameraExitLoadedBanner = true
                        binding?.adsView?.visibility = View.GONE
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadBottomNative()
                        }, 3000)
                    }
                    else{
                        isCameraExitLoadedBanner = true
                        binding?.adsView?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAdShowed() {
                isCameraExitLoadedBanner = true
            }
        })
        binding?.adsView?.visibility = View.VISIBLE
    }

    /**
     * The picked image comes back in onActivityResult under GALLERY_REQUEST_CODE.
     */
    fun pickFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*" // Accept only image files
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/jpg"))
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION // Grant permission to read the URI
        startActivityForResult(intent, GALLERY_REQUEST_CODE)
    }

    /**
     * Keeps at most one saved image by deleting the file stored under "lastImage" before writing
     * the new one. The new file is named by the current time in milliseconds in the app's external
     * files directory. The method returns its absolute path, or null on IOException. The old file
     * is deleted before the write, so after a failed write "lastImage" still names a file that no
     * longer exists.
     */
    fun saveImageToFile(data: ByteArray, activity: Context): String? {
        val tinyDB = TinyDB.getInstance(activity)

        // Obtain the previous image path from TinyDB
        val previousImagePath = tinyDB?.getString("lastImage")

        // Delete the previous image file if a previous image path is stored and the file exists
        if (previousImagePath != null && previousImagePath.isNotEmpty()) {
            val previousImageFile = File(previousImagePath)
            if (previousImageFile.exists()) {
                previousImageFile.delete()
            }
        }

        try {
            // Create a new file to save the image
            val imageFile = File(activity.getExternalFilesDir(null), "${System.currentTimeMillis()}.jpg")
            // use closes the stream even when the inline lambda returns from the enclosing
            // function.
            FileOutputStream(imageFile).use { fos ->
                fos.write(data)

                // Save the new image path in TinyDB
                val tinyDB = TinyDB.getInstance(activity)
                tinyDB?.putString("lastImage",imageFile.absolutePath )

                return imageFile.absolutePath
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Runs only when isAlive supplies the activity as it. When ads are avoided, it records the
     * skip with interShow and navigates at once. A screen opened with "isSplash" set goes forward
     * to the new translate screen instead of popping the back stack.
     */
    fun navigateBack() {
        isAlive {
            if(configViewModel.shouldInterAvoid()) {
                configViewModel.interShow()
                if(arguments?.getBoolean("isSplash", false) == true) {
                    // The current-destination check keeps a second call from navigating again,
                    // which would fail because the action belongs to this destination only.
                    if (findNavController().currentDestination?.id == R.id.myTranslaterCameraFragment) {
                        findNavController().navigate(R.id.action_myTranslaterCameraFragment_to_myNewTranslateFragment)
                    }
                } else {
                    if (findNavController().currentDestination?.id == R.id.myTranslaterCameraFragment) {
                        findNavController().navigateUp()
                    }
                }
            } else {
                // Leaving follows the ad once it has shown, or its failure.
                val interAd = IKInterstitialAd(lifecycle)
                interAd.showAd(it, "camera_back_home", InterstitialAdCallback(this), LoadingDialogCallback(this, it))
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            // Only success and crop-error codes reach the handler, so a cancelled crop is ignored.
            if (resultCode == Activity.RESULT_OK || resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The cropped image's text goes on to the camera translation screen; a crop error is shown.
                isAlive(CropResultHandler(result, this, resultCode))
            }
        }
        // A picked image is cropped first, as a taken picture is.
        if (requestCode == GALLERY_REQUEST_CODE) {
            // The result code is passed on unfiltered; the handler receives cancelled picks too.
            isAlive(ActivityResultHandler(resultCode, data, this))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a HomeScreenActivity.
        myActivity = context as HomeScreenActivity
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs each time the view is created, including when the fragment returns from the back
        // stack.
        FeatureUsageTracker.markFeatureAsUsed("MyTranslaterCameraFragment")

        binding = FragmentMyTranslaterCameraBinding.inflate(inflater, container, false)
        // The binding cannot be null here because it was assigned on the line above.
        val root: View = binding!!.getRoot()

        return root
    }

    override fun onDestroyView() {
        Log.d("Resume__", "onDestroyView: myTranslationFragmentONResume")
        // Removes the listener added in onViewCreated so that it gets no callbacks after the view
        // is gone; the next onViewCreated adds a fresh one.
        binding?.cameraView?.clearCameraListeners()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()


        Log.d("Resume__", "onResume: myTranslationFragmentONResume")

        // Sent on every resume, including the return from the gallery or crop activities.
        IKTrackingHelper.sendTracking("screen_active", "action_type" to "screen", "action_name" to "camera")
    }

    override fun onClick(v: View?) {
        // Only the capture button is handled; the result arrives in the camera listener added in
        // onViewCreated.
        when (v?.id) {
            R.id.camera_capture -> {
                binding?.cameraView?.takePicture()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All setup runs only when isAlive supplies the host activity as act; otherwise no
        // listeners or observers are attached.
        isAlive { act ->
            binding?.translateFromTV?.setOnClickListener { openSourceLanguages(act, it) }
            // Called on every view creation before the language observers are attached.
            mViewModel.init()
            // Observers use viewLifecycleOwner, so they are dropped with the view and not doubled
            // when it is recreated.
            mViewModel.inputLanguage.observe(viewLifecycleOwner, FunctionObserverAdapter(SourceCountryNameLambda(this)))

            mViewModel.outputLanguage.observe(viewLifecycleOwner, FunctionObserverAdapter(TargetCountryNameLambda(this)))


            binding?.swipeBtn?.setOnClickListener { swapLanguagesWithRotation(it) }
            binding?.translateToTV?.setOnClickListener { openTargetLanguages(act, it) }

            binding?.translateImageBtn?.setOnClickListener { translateCroppedImage(act, it) }
            binding?.adsView?.attachLifecycle(lifecycle)


            // Ties opening and closing the camera to the view's lifecycle.
            binding?.cameraView?.setLifecycleOwner(viewLifecycleOwner)
            binding?.cameraCapture?.setOnClickListener(this)
            binding?.cameraView?.addCameraListener(PictureTakenListener(this, act))
            binding?.adsViewBanner?.attachLifecycle(lifecycle)
            binding?.adsView?.attachLifecycle(lifecycle)

            var onBackPressedDispatcher = (act as FragmentActivity).onBackPressedDispatcher
            // Because the callback is bound to viewLifecycleOwner, it is removed on destroy view,
            // and a recreated view registers only one.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)


            binding?.backBtn?.setOnClickListener { handleBackClick(it) }
            binding?.flashIcon?.setOnClickListener { toggleFlash(it) }

            configViewModel.adVisibility.observe(viewLifecycleOwner, FunctionObserverAdapter(AdsVisibilityLambda(this)))
            binding?.galleryIcon?.setOnClickListener { onGalleryClick(it) }
        }
    }
    private fun openSourceLanguages(activity: Activity,view: View) {

        try {
            val action1 = MyTranslaterCameraFragmentDirections.actionMyTranslaterCameraFragmentToFragmentLanguages(1,1)
            // Any exception from building or following the action shows a toast instead of
            // crashing.
            binding?.root?.let { Navigation.findNavController(it).navigate(action1) }
        }catch (e:Exception){
            Toast.makeText(activity, "Unknown error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each tap flips the angle between 0 and 180 degrees. The languages are swapped on every tap
     * whatever the angle.
     */
    private fun swapLanguagesWithRotation(view: View){
        if (!isRotated) {
            isRotated = true
            binding?.swipeBtn?.animate()?.rotation(180f)?.start()
        } else {
            isRotated = false
            binding?.swipeBtn?.animate()?.rotation(0f)?.start()
        }


        mViewModel.swapLanguages()
    }

    private fun openTargetLanguages(activity: Activity,view: View){

        try {
            val action1 = MyTranslaterCameraFragmentDirections.actionMyTranslaterCameraFragmentToFragmentLanguages(2,1)
            binding?.root?.let { Navigation.findNavController(it).navigate(action1) }
        }catch (e:Exception){
            Toast.makeText(activity, "Unknown error", Toast.LENGTH_SHORT).show()
        }
    }
    private fun translateCroppedImage(activity: Activity, view: View){
        binding?.progressBar1?.visibility = View.VISIBLE
        binding?.translateImageBtn?.visibility = View.INVISIBLE
        // The crop is read on the main thread before the IO coroutine starts, because it comes
        // from a view.
        val cropImage = binding?.cropImageView?.getCroppedImage()

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Recognition runs on the IO dispatcher; the KDoc describes the thread switch for the
            // toast.
            val extractedText = getTextFromBitmap(cropImage, activity)

            withContext(Dispatchers.Main) {
                if (extractedText.isNotEmpty()) {
                    // An empty result leaves the view model's previous text unchanged. The
                    // navigation below still receives the local value, which may be empty.
                    mViewModel.extractedText = extractedText
                } else {
                    Toast.makeText(activity, "No text detected!", Toast.LENGTH_SHORT).show()
                }
            }

            withContext(Dispatchers.Main) {
                // The text and the picture's url go on to the camera translation screen, straight
                // away when ads are avoided, else once the ad has shown or failed.
                if (configViewModel.shouldInterAvoid()) {
                    configViewModel.interShow()
                    navigateWithRecognizedText(extractedText)
                } else {
                    val interAd = IKInterstitialAd(lifecycle)
                    interAd.showAd(
                        activity, "camera_crop", object : IKShowAdListener {
                            override fun onAdsShowed() {
                                configViewModel.interShow()
                                // launchWhenResumed delays the navigation until the fragment is
                                // resumed again after the ad has covered it.
                                lifecycleScope.launchWhenResumed { navigateWithRecognizedText(extractedText) }
                            }

                            // Navigation has already been started on show, so dismissing the ad
                            // does nothing more.
                            override fun onAdsDismiss() {}

                            override fun onAdsShowFail(error: IKAdError) {
                                navigateWithRecognizedText(extractedText)
                            }
                        }, LoadingDialogCallback(this@MyTranslaterCameraFragment, activity))
                }
            }
        }
    }

    /**
     * Same as the back callback, except that a failed top banner is hidden and reloaded once after
     * three seconds. The retry's listener ignores its result, so each failure leads to at most one
     * retry.
     */
    private fun handleBackClick(view: View) {
        if (binding?.cropViewParent?.isVisible == true) {
            binding?.cropViewParent?.visibility = View.GONE
            binding?.adsView?.visibility = View.GONE
            binding?.adsViewBanner?.loadAd("camera_banner_top", object : IKShowWidgetAdListener {
                override fun onAdShowed() {
                }

                override fun onAdShowFail(error: IKAdError) {
                    isAlive {
                        if (isCameraTopLoadedBanner) {
                            isCameraTopLoadedBanner = true
                            binding?.adsViewBanner?.visibility = View.GONE
                            // Retry loading the top banner after a delay
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding?.adsViewBanner?.loadAd(
                                    "camera_banner_top",
                                    object : IKShowWidgetAdListener {
                                        override fun onAdShowFail(error: IKAdError) {
                                        }

                                        override fun onAdShowed() {
                                        }

                                    })
                            }, 3000)
                        } else {
                            isCameraTopLoadedBanner = true
                            binding?.adsViewBanner?.visibility = View.VISIBLE
                        }
                    }
                }
            })
            binding?.adsViewBanner?.visibility = View.VISIBLE
            binding?.translateImageBtn?.visibility = View.INVISIBLE
        } else {
            navigateBack()
        }
    }

    private fun toggleFlash(view: View) {
        val flash = binding?.cameraView?.flash
        // Any mode other than OFF, such as AUTO or TORCH, switches to OFF. With no binding, flash
        // is null and the else branch does nothing.
        if (flash == Flash.OFF) {
            binding?.cameraView?.flash = Flash.ON
            binding?.flashIcon?.setImageResource(R.drawable.flash_on)
        } else {
            binding?.cameraView?.flash = Flash.OFF
            binding?.flashIcon?.setImageResource(R.drawable.flash_off)
        }
    }

    private fun onGalleryClick(view: View) {
        // The activity is taken before the coroutine starts, so the ad and the picker use the same
        // host.
        val activity = requireActivity()
        viewLifecycleOwner.lifecycleScope.launch {
            val interAd = IKInterstitialAd(lifecycle)
            if (configViewModel.shouldInterAvoid())
            {
                pickFromGallery()
            } else {
                interAd.showAd(
                    activity, "camera_open_gallery", object : IKShowAdListener {
                        // Unlike the crop flow, the gallery opens only after the ad is dismissed
                        // or fails, not when it shows.
                        override fun onAdsDismiss() {
                            pickFromGallery()
                        }

                        override fun onAdsShowFail(error: IKAdError) {
                            pickFromGallery()
                        }
                    }, LoadingDialogCallback(this@MyTranslaterCameraFragment, activity)
                )
            }
        }


    }

}
