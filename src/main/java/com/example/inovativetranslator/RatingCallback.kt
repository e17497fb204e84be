/*
 * Updates the rating bottom sheet as the user moves the stars. Each whole-star value selects an
 * icon, a heading and a subheading. The value is then published to rateUsValue, so observers see
 * the latest rating.
 */
package com.example.inovativetranslator

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.example.inovativetranslator.Utils.MyRatingView
import com.example.inovativetranslator.databinding.RatingAppBottomSheetBinding

class RatingCallback(private val binding: RatingAppBottomSheetBinding, private val fragment: MyTranslatorHomeFragment, private val rateUsValue: MutableLiveData<Int>):
    MyRatingView.RatingChangeCallback {
    override fun onRatingChange(previous: Float, current: Float) {
        // toInt truncates toward zero, so 3.7 becomes 3 and 0.9 becomes 0. A partial star
        // therefore shows the text for the lower whole star.
        val value = current.toInt()
        Log.d("mmmmm________", "onRatingChange: $value")
        // A value outside 0..5, such as -1 or 6, matches no branch and leaves the views unchanged,
        // but it is still published below.
        when (value) {
            // Zero stars shows the five-star icon with thanks and a request to rate.
            0 -> {
                // Glide loads the image asynchronously into the view. A new load on the same view
                // replaces any earlier pending request.
                Glide
                    .with(binding.imgRateIcon.context)
                    .load(R.drawable.five_star_icon)
                    .into(binding.imgRateIcon)
                // getString needs the fragment to be attached, and it throws IllegalStateException
                // if the sheet outlives the fragment.
                binding.tvRateHeading.text = fragment.getString(R.string.thanks_for_you_support)
                binding.tvSubHeading.text = fragment.getString(R.string.we_would_greatly_appreciate_if_you_can_rate_us)
            }
            // One and two stars share the apology and feedback text and differ only in the icon.
            1 -> {
                Glide
                    .with(binding.imgRateIcon.context)
                    .load(R.drawable.one_star_icon)
                    .into(binding.imgRateIcon)
                binding.tvRateHeading.text = fragment.getString(R.string.oh_we_re_sorry)
                binding.tvSubHeading.text = fragment.getString(R.string.please_leave_us_some_feedback)
            }
            2 -> {
                Glide
                    .with(binding.imgRateIcon.context)
                    .load(R.drawable.two_star_icon)
                    .into(binding.imgRateIcon)
                binding.tvRateHeading.text = fragment.getString(R.string.oh_we_re_sorry)
                binding.tvSubHeading.text = fragment.getString(R.string.please_leave_us_some_feedback)
            }
            // Three stars pairs the thank-you heading with the feedback request.
            3 -> {
                Glide
                    .with(binding.imgRateIcon.context)
                    .load(R.drawable.three_star_icon)
                    .into(binding.imgRateIcon)
                binding.tvRateHeading.text = fragment.getString(R.string.thanks_for_you_support)
                binding.tvSubHeading.text = fragment.getString(R.string.please_leave_us_some_feedback)
            }

            // Four and five stars share the same text and differ only in the icon.
            4 -> {
                Glide
                    .with(binding.imgRateIcon.context)
                    .load(R.drawable.four_star_icon)
                    .into(binding.imgRateIcon)
                binding.tvRateHeading.text = fragment.getString(R.string.we_love_you_too)
                binding.tvSubHeading.text = fragment.getString(R.string.your_support_is_our_biggest_movitation)
            }
            5 -> {
                Glide
                    .with(binding.imgRateIcon.context)
                    .load(R.drawable.five_star_icon)
                    .into(binding.imgRateIcon)
                binding.tvRateHeading.text = fragment.getString(R.string.we_love_you_too)
                binding.tvSubHeading.text = fragment.getString(R.string.your_support_is_our_biggest_movitation)
            }
        }
    // setValue must run on the main thread, and LiveData throws otherwise. Every callback
    // publishes, including repeats of the same value.
    rateUsValue.value = value
    }
}
