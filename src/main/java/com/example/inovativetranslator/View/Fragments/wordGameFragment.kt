/*
 * Runs a word-unscrambling game over a fixed list of fifty words, with a remotely configured
 * native ad shown below it. onCreateView builds the word list and registers back handling.
 * Whenever adVisibility turns true, it picks the ad and shimmer layouts from the first
 * game_work_bottom config, then starts the game at index 0. PlayGame puts one button per shuffled
 * letter on screen, gathers taps into a StringBuilder that is copied into pinview, and a
 * TextWatcher judges the answer once enough letters are tapped. A correct answer saves progress
 * under the TinyDB key "level" and calls PlayGame again for the next index. Leaving goes through
 * navigateBack, which may show an interstitial first, and each navigateUp call checks that
 * wordGameFragment is still the current destination.
 */
package com.example.inovativetranslator.View.Fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.toast
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentWordGameBinding
import com.example.inovativetranslator.models.WordModel
import com.google.android.material.internal.ViewUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Game state lives in PlayGame's parameters and closures; between calls the fragment keeps only
 * the ad flags, the shared loading dialog and the currently attached pin watcher.
 */
class wordGameFragment : Fragment() {
    lateinit var binding: FragmentWordGameBinding
    /**
     * Created once with the fragment and reused by every interstitial attempt in navigateBack; the
     * loading listener's onShow and onClose show and dismiss this same instance.
     */
    val dialogLoading: SampleDialogLoading = SampleDialogLoading.newInstance()
    var isLoadedBanner = true
    /**
     * Starts true and is set by the native ad listener: false after a failed show, true after a
     * successful one. The adVisibility observer hides cardView4 only while this is true.
     */
    var isLoadedNative = true
    /**
     * Holds the watcher that PlayGame last attached to pinview so the next PlayGame call can
     * detach it; otherwise watchers from earlier levels, each with its own captured level and
     * letter buffer, would keep judging the text.
     */
    private var pinWatcher: TextWatcher? = null
    val configViewModel: ConfigViewModel by viewModel()

    /**
     * Enabled from the start and registered in onCreateView against viewLifecycleOwner, so system
     * back is routed to navigateBack until the view is destroyed.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * Pops this screen, first trying an interstitial on the "document_back_home" placement unless
     * configViewModel.shouldInterAvoid() returns true. Navigation happens after the ad shows or
     * fails to show, never on dismiss.
     */
    fun navigateBack() {
        this.isAlive {
            if (configViewModel.shouldInterAvoid()) {
                this.isAlive {
                    // The destination check keeps a repeated or late back action from popping
                    // whatever screen is on top once this one has already left.
                    if (findNavController().currentDestination != null && findNavController().currentDestination?.id == R.id.wordGameFragment)
                        findNavController().navigateUp()
                }
            } else {
                // The interstitial is bound to this fragment's lifecycle; the block's value is
                // cast to FragmentActivity in the loading callbacks below, so it has to be one.
                val ikmFullScreenAd = IKInterstitialAd(lifecycle)
                ikmFullScreenAd.showAd(it, "document_back_home", object : IKShowAdListener {
                    override fun onAdsShowFail(error: IKAdError) {
                        this@wordGameFragment.isAlive {
                            if (findNavController().currentDestination != null && findNavController().currentDestination?.id == R.id.wordGameFragment)
                                findNavController().navigateUp()
                        }
                    }

                    // configViewModel.interShow() is called only here, after a successful show;
                    // the pop is deferred with launchWhenResumed so it runs only while the
                    // fragment is resumed.
                    override fun onAdsShowed() {
                        super.onAdsShowed()
                        configViewModel.interShow()
                        lifecycleScope.launchWhenResumed {
                            if (findNavController().currentDestination != null && findNavController().currentDestination?.id == R.id.wordGameFragment)
                                findNavController().navigateUp()
                        }
                    }

                    // Nothing is done on dismiss because onAdsShowed has already scheduled the
                    // pop.
                    override fun onAdsDismiss() {

                    }

                }, object : IKLoadingsAdListener(timeLoading = 2000) {
                    // Each dismissal route sits in its own runCatching so an exception from one
                    // doesn't skip the others; the last sweep dismisses any SampleDialogLoading
                    // still held by the activity's fragment manager.
                    override fun onClose() {
                        runCatching {
                            dialogLoading.dismissAllowingStateLoss()
                        }
                        runCatching {
                            dialogLoading.closeDialogNow()
                        }
                        runCatching {
                            (it as FragmentActivity).supportFragmentManager.fragments.forEach { fragment ->
                                if (fragment is SampleDialogLoading)
                                    fragment.dismiss()
                            }
                        }
                    }

                    // Shows the shared dialogLoading through the activity's fragment manager while
                    // the ad loads; this listener was built with timeLoading set to 2000.
                    override fun onShow() {
                        dialogLoading.show((it as FragmentActivity).supportFragmentManager)
                    }
                })
            }
        }
    }

    /**
     * Everything after inflation and the word list runs inside this.isAlive, so the back callback,
     * the ad observer and the first PlayGame call all depend on that block running; binding.root
     * is returned either way.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Records use of this screen under the key "wordGameFragment" each time the view is
        // created.
        FeatureUsageTracker.markFeatureAsUsed("wordGameFragment")
        // Inflate the layout for this fragment
        binding = FragmentWordGameBinding.inflate(inflater, container, false)

        // Fifty entries, indices 0 to 49, which is why PlayGame treats level 49 as the final one.
        // Clock, Mouse, Snake and Chair appear twice with different hints, so each copy is a
        // separate level.
        val wordlist = ArrayList<WordModel>()
        wordlist.add(WordModel("Rose", "A type of flowering plant known for its fragrant blossoms."))
        wordlist.add(WordModel("Apple", "A round fruit with various colors like red, green, or yellow."))
        wordlist.add(WordModel("Chair", "A piece of furniture used for sitting, typically with a backrest."))
        wordlist.add(WordModel("Banana", "A curved fruit with a yellow skin and soft, sweet flesh."))
        wordlist.add(WordModel("Mango", "A tropical fruit with a juicy and flavorful flesh."))
        wordlist.add(WordModel("Table", "Furniture with a flat top and legs used for various purposes."))
        wordlist.add(WordModel("Cat", "A small domesticated carnivorous mammal with retractable claws."))
        wordlist.add(WordModel("Lemon", "A citrus fruit with a sour taste often used for flavoring."))
        wordlist.add(WordModel("Dog", "A domesticated carnivorous mammal known for companionship."))
        wordlist.add(WordModel("Spoon", "An eating utensil with a small shallow bowl at one end."))
        wordlist.add(WordModel("Book", "A physical or digital publication containing written material."))
        wordlist.add(WordModel("Mouse", "A small rodent mammal often found in homes and fields."))
        wordlist.add(WordModel("Bird", "A warm-blooded vertebrate with feathers, often capable of flight."))
        wordlist.add(WordModel("Clock", "A device that tells time by indicating the hours and minutes."))
        wordlist.add(WordModel("Snake", "A long reptile known for its elongated body and lack of limbs."))
        wordlist.add(WordModel("Fish", "Aquatic vertebrates with gills and fins for swimming."))
        wordlist.add(WordModel("Lamp", "A source of light with a base and shade for directing light."))
        wordlist.add(WordModel("Clock", "Another device used for measuring time, often with hands."))
        wordlist.add(WordModel("Horse", "A large domesticated mammal used for riding or pulling."))
        wordlist.add(WordModel("Knife", "A sharp-bladed tool used for cutting or slicing."))
        wordlist.add(WordModel("Cloud", "A visible mass of water droplets or ice crystals in the sky."))
        wordlist.add(WordModel("Grape", "A small, round fruit typically used to make wine."))
        wordlist.add(WordModel("Plate", "A flat dish used for serving or eating food."))
        wordlist.add(WordModel("Plant", "A living organism that often grows in soil and produces oxygen."))
        wordlist.add(WordModel("Orange", "A citrus fruit with a tough bright orange rind and juicy pulp."))
        wordlist.add(WordModel("Tiger", "A large carnivorous mammal known for its distinctive stripes."))
        wordlist.add(WordModel("Star", "A luminous celestial object visible in the night sky."))
        wordlist.add(WordModel("Flower", "A colorful and fragrant reproductive structure of a plant."))
        wordlist.add(WordModel("Mouse", "A common rodent often found near human settlements."))
        wordlist.add(WordModel("Rabbit", "A small, furry mammal known for its long ears and hopping."))
        wordlist.add(WordModel("Phone", "A device used for communication, often with voice and text capabilities."))
        wordlist.add(WordModel("Snake", "Another mention of the reptile known for its slithering movement."))
        wordlist.add(WordModel("Frog", "A small amphibian known for its jumping and croaking."))
        wordlist.add(WordModel("Candle", "A wax-based object that produces light when burned."))
        wordlist.add(WordModel("Moon", "Earth's natural satellite visible in the night sky."))
        wordlist.add(WordModel("Peach", "A sweet and juicy fruit with a fuzzy skin."))
        wordlist.add(WordModel("Duck", "A waterfowl with webbed feet often found in ponds and rivers."))
        wordlist.add(WordModel("Car", "A motor vehicle with wheels used for transportation."))
        wordlist.add(WordModel("Ant", "A small insect known for its organized colonies."))
        wordlist.add(WordModel("Sun", "The star at the center of the solar system that provides light and heat."))
        wordlist.add(WordModel("Tree", "A tall perennial woody plant with branches and leaves."))
        wordlist.add(WordModel("Chair", "Another mention of the piece of furniture used for sitting."))
        wordlist.add(WordModel("Sheep", "A domesticated mammal known for its wool and meat."))
        wordlist.add(WordModel("Bee", "An insect known for its role in pollination and honey production."))
        wordlist.add(WordModel("Shoe", "Footwear designed to protect and support the feet."))
        wordlist.add(WordModel("Cake", "A sweet baked dessert often served on special occasions."))
        wordlist.add(WordModel("Fork", "A utensil with prongs used for picking up and eating food."))
        wordlist.add(WordModel("Boat", "A watercraft used for navigation on bodies of water."))
        wordlist.add(WordModel("Hat", "A head-covering accessory worn for protection or style."))
        wordlist.add(WordModel("Ship", "A large watercraft used for transportation across oceans and seas."))
        this.isAlive {
            // Add the backPressHandler as a callback for when the back button is pressed
            (it as FragmentActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)

            // init() runs before the observer is attached; the observer reads
            // configViewModel.configs directly each time it fires.
            configViewModel.init()

            // On true, the first game_work_bottom entry decides the ad, and an empty list hides
            // cardView4. On false, cardView4 becomes INVISIBLE, keeping its space, only if the
            // last ad show didn't fail; after a failure the card is left as it was.
            configViewModel.adVisibility.observe(viewLifecycleOwner) { show ->
                if (show) {
                    if (configViewModel.configs.game_work_bottom.isNotEmpty()) {
                        // Only the first config entry is used. The "top" position selects the _top
                        // variants, design "1" uses the same first layout in both positions, and
                        // any unknown design falls back to the third. For example, cta_position
                        // "bottom" with design "5" gives ad_native_view_fifth.
                        configViewModel.configs.game_work_bottom.getOrNull(0)?.let { config ->
                            val layout = when (config.cta_position) {
                                "top" -> {
                                    when (config.native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second_top
                                        "3" -> R.layout.ad_native_view_third_top
                                        "4" -> R.layout.ad_native_view_fourth_top
                                        "5" -> R.layout.ad_native_view_fifth_top
                                        "6" -> R.layout.ad_native_view_sixth_top
                                        else -> R.layout.ad_native_view_third_top
                                    }
                                }

                                else -> {
                                    when (config.native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second
                                        "3" -> R.layout.ad_native_view_third
                                        "4" -> R.layout.ad_native_view_fourth
                                        "5" -> R.layout.ad_native_view_fifth
                                        "6" -> R.layout.ad_native_view_sixth
                                        else -> R.layout.ad_native_view_third
                                    }
                                }
                            }
                            // Mirrors the layout table above so the placeholder matches the ad
                            // that replaces it; for "bottom" with design "5" this gives
                            // ad_shimmer_fifth. The sixth variant's names put the number first
                            // (ad_sixth_shimmer).
                            val shimmer = when (config.cta_position) {
                                "top" -> {
                                    when (config.native_design_type) {
                                        "1" -> R.layout.ad_shimmer_first
                                        "2" -> R.layout.ad_shimmer_second_top
                                        "3" -> R.layout.ad_shimmer_third_top
                                        "4" -> R.layout.ad_shimmer_fourth_top
                                        "5" -> R.layout.ad_shimmer_fifth_top
                                        "6" -> R.layout.ad_sixth_shimmer_top
                                        else -> R.layout.ad_shimmer_third_top
                                    }
                                }

                                else -> {
                                    when (config.native_design_type) {
                                        "1" -> R.layout.ad_shimmer_first
                                        "2" -> R.layout.ad_shimmer_second
                                        "3" -> R.layout.ad_shimmer_third
                                        "4" -> R.layout.ad_shimmer_fourth
                                        "5" -> R.layout.ad_shimmer_fifth
                                        "6" -> R.layout.ad_sixth_shimmer
                                        else -> R.layout.ad_shimmer_third
                                    }
                                }
                            }
                            // Inflated without a parent. Only a layout whose root is
                            // IkmWidgetAdLayout gets wired and loaded; any other root still
                            // reaches the line that shows cardView4.
                            val nativeView = LayoutInflater.from(it).inflate(layout, null, false)
                            if (nativeView is IkmWidgetAdLayout) {
                                // A missing headline, body or call-to-action view returns from the
                                // let block, which skips both loadAd and making cardView4 visible.
                                val adHeadline = nativeView.findViewById<TextView>(R.id.custom_headline) ?: return@let
                                nativeView.setTitleView(adHeadline)
                                val adBody = nativeView.findViewById<TextView>(R.id.custom_body) ?: return@let
                                nativeView.setBodyView(adBody)

                                // ctr_color is expected as hex digits without '#', e.g. "FF5722"
                                // becomes "#FF5722". A malformed value leaves the button's own
                                // tint.
                                val colorStateList = runCatching { ColorStateList.valueOf(Color.parseColor("#" + config.ctr_color)) }.getOrNull()

                                val adCallToAction =
                                    nativeView.findViewById<TextView>(R.id.custom_call_to_action) ?: return@let
                                nativeView.setCallToActionView(adCallToAction)
                                if (colorStateList != null) nativeView.callToActionView?.backgroundTintList = colorStateList

                                val mediaView =
                                    nativeView.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                                // Media and icon views are optional: each is assigned when the
                                // layout contains it and set to null otherwise.
                                if (mediaView != null) {
                                    nativeView.mediaView = mediaView
                                } else {
                                    nativeView.mediaView = null
                                }

                                val adIcon = nativeView.findViewById<ImageView>(R.id.adAppIcon)

                                if (adIcon != null) {
                                    nativeView.iconView = adIcon
                                } else {
                                    nativeView.iconView = null
                                }

                                // Loads the ad into adsView under the "game_work_bottom"
                                // placement, showing the shimmer layout meanwhile; a failure hides
                                // adsView and clears isLoadedNative, which the false branch of the
                                // observer checks.
                                binding.adsView.loadAd(
                                    shimmer,
                                    nativeView,
                                    "game_work_bottom",
                                    object : IKShowWidgetAdListener {
                                        override fun onAdShowFail(error: IKAdError) {
                                            binding.adsView.visibility = View.GONE
                                            isLoadedNative = false
                                        }

                                        override fun onAdShowed() {
                                            isLoadedNative = true
                                        }
                                    }
                                )
                            }
                            // Reached only when all three required views were found, or when the
                            // layout root wasn't an IkmWidgetAdLayout.
                            binding.cardView4.visibility = View.VISIBLE
                        }
                    } else {
                        binding.cardView4.visibility = View.GONE
                    }
                } else {
                    if (isLoadedNative) {
                        binding.cardView4.visibility = View.INVISIBLE
                    }
                }
            }

            // Set a click listener for the navigation icon to go back
            binding.toolbar.setNavigationOnClickListener {
                // The toolbar's back icon takes the same route as system back, including the
                // possible interstitial.
                navigateBack()
            }

            //for hiding the keyboard
            val inputMethodManager =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Asks the input method to close any soft keyboard on pinview's window, since answers
            // come from the letter buttons rather than from typing.
            inputMethodManager.hideSoftInputFromWindow(binding.pinview.windowToken, 0)

            // The game always opens at index 0, not at the saved level; resumeBtn is what jumps to
            // the saved one.
            PlayGame(0, wordlist)
        }
        return binding.root
    }

    /**
     * The suppression covers the ViewUtils.hideKeyboard call. Each call creates a fresh letter
     * buffer shared by the letter buttons, the watcher and the delete and refresh handlers. It
     * only adds buttons, so every caller except the first call in onCreateView runs removeAllViews
     * on buttonContainer beforehand.
     */
    @SuppressLint("RestrictedApi")
    fun PlayGame(level: Int, wordlist: List<WordModel>) {
        this.isAlive {
            val db = TinyDB.getInstance(it)
            binding.apply {
                // Shown one-based: index 0 of the fifty words reads "Level : 1 / 50".
                levelTV.text = "Level : ${level + 1} / ${wordlist.size}"

                val word: StringBuilder = StringBuilder()
                // The scramble is random, so it can come out in the original order, which is
                // likelier for short words such as "Cat".
                val scrambled = shuffleWord(wordlist[level].word)

                for (i in scrambled.indices) {
                    val letter = scrambled[i]
                    binding.pinview.itemCount = scrambled.length
                    val button = Button(context)
                    button.text = letter.toString()
                    button.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    button.setTextColor(Color.parseColor("#FFFFFF"))
                    button.setBackgroundDrawable(
                        ContextCompat.getDrawable(it, R.drawable.game_button_bg)
                    )
                    button.layoutParams.width =
                        resources.getDimensionPixelSize(R.dimen.button_width)
                    button.layoutParams.height =
                        resources.getDimensionPixelSize(R.dimen.button_height)
                    (button.layoutParams as LinearLayout.LayoutParams).setMargins(
                        resources.getDimensionPixelSize(R.dimen.button_margin_start),
                        resources.getDimensionPixelSize(R.dimen.button_margin_top),
                        resources.getDimensionPixelSize(R.dimen.button_margin_end),
                        resources.getDimensionPixelSize(R.dimen.button_margin_bottom)
                    )
                    // Each tap appends the button's letter to the shared buffer and copies the
                    // whole buffer into pinview, which fires the watcher below. Buttons stay
                    // enabled, so the same letter can be tapped more than once.
                    button.setOnClickListener {
                        word.append(letter)
                        binding.pinview.setText(word.toString())
                    }
                    buttonContainer.addView(button)
                }
                // Detaches the previous level's watcher before this level's one is attached; see
                // pinWatcher.
                pinWatcher?.let { watcher -> pinview.removeTextChangedListener(watcher) }
                // The check runs on the length of the tap buffer, not of the displayed text, and
                // ignores case. For "Cat" scrambled to "tCa", tapping C, a, t builds "Cat", which
                // matches. Tapping t, a, C builds "taC", which is rejected and cleared.
                pinview.addTextChangedListener(object : TextWatcher {
                    val correctPin = wordlist[level].word

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        val currentPin = s.toString()

                        // setText("") calls made from inside this method re-enter it, but by then
                        // the buffer has been cleared, so this length check fails and nothing is
                        // judged twice.
                        if (word.toString().length == wordlist[level].word.length) {
                            if (currentPin.equals(correctPin, ignoreCase = true)) {
                                word.clear()
                                // Game completed, show congratulatory message
                                if (level == 49) {
                                    // Index 49 is the last word; finishing it shows the message
                                    // but neither saves progress nor advances.
                                    toast("Congratulation you have successfully completed All the level")
                                } else {
                                    // The saved "level" is the highest unlocked index and only
                                    // moves forward. With saved 3, solving level 3 stores 4, while
                                    // solving level 1 stores nothing.
                                    if (level >= db?.getInt("level", 0)!!) {
                                        db?.putInt("level", level + 1)
                                    }
                                    toast("Congratulation you completed the level")
                                    // Cleared while this watcher is still attached; the nested
                                    // call is harmless because the buffer is already empty.
                                    // PlayGame then swaps in the next level's watcher.
                                    binding.pinview.setText("")
                                    binding.buttonContainer.removeAllViews()
                                    binding.hintTV.visibility = View.GONE
                                    PlayGame(level + 1, wordlist)
                                }
                            } else {
                                word.clear()
                                toast("Incorrect Answer")
                                binding.pinview.setText("")
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable) {

                    }


                }.also { watcher -> pinWatcher = watcher })
                // The hint shows the current level's text and stays visible until a level change
                // hides it.
                hintIcon.setOnClickListener {
                    hintTV.visibility = View.VISIBLE
                    hintTV.text = wordlist[level].hint
                }
                // Drops the last displayed letter and rebuilds the buffer from the result, so
                // buffer and pinview stay in step. The new text is shorter than the word, so the
                // watcher makes no judgement.
                deleteBtn.setOnClickListener {
                    val currentText = pinview.text
                    if (currentText != null && currentText.length > 0) {
                        val newText = currentText.toString().substring(0, currentText.length - 1)
                        word.clear()
                        word.append(newText)
                        pinview.text = Editable.Factory.getInstance().newEditable(newText)
                    }
                }
                // Does nothing on empty text. The watcher call triggered here sees a buffer
                // shorter than the word, because the watcher clears a full-length buffer as soon
                // as it is reached.
                refreshBtn.setOnClickListener {
                    val currentText = pinview.text
                    if (currentText != null && currentText.length > 0) {
                        pinview.text = Editable.Factory.getInstance().newEditable("");
                        word.clear()
                    }
                }
                // Going back is allowed from any index above 0, whatever the saved progress.
                preBtn.setOnClickListener {
                    if (level > 0) {
                        binding.hintTV.visibility = View.GONE
                        binding.buttonContainer.removeAllViews()
                        PlayGame(level - 1, wordlist)
                    }
                }
                // Forward moves are limited to indices below the saved level, so unsolved levels
                // stay locked: with saved 3, level 2 can move to 3, but level 3 cannot move to 4.
                nextBtn.setOnClickListener {
                    if (level < db?.getInt("level", 0)!!) {
                        binding.hintTV.visibility = View.GONE
                        binding.buttonContainer.removeAllViews()
                        PlayGame(level + 1, wordlist)
                    }
                }
                // The saved value never exceeds 49, because the final level doesn't save, so this
                // jump stays inside the list.
                resumeBtn.setOnClickListener {
                    binding.hintTV.visibility = View.GONE
                    binding.buttonContainer.removeAllViews()
                    PlayGame(db?.getInt("level", 0)!!, wordlist)
                }
                // Tapping pinview hides the keyboard, keeping input to the letter buttons.
                pinview.setOnClickListener {
                    ViewUtils.hideKeyboard(binding.root)
                }
            }
        }
    }

    /**
     * Sends a "screen_active" event tagged with the action name "wordgame" each time the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "wordgame"
        )
    }

    /**
     * Returns the same letters in random order with their case kept, so the capital first letter
     * can end up inside the word; empty or one-letter input comes back unchanged.
     */
    fun shuffleWord(word: String): String {
        val list = word.toCharArray().toMutableList()
        list.shuffle() // Using the shuffle() function
        return list.joinToString("")
    }
}
