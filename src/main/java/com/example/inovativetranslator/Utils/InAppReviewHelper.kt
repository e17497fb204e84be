/*
 * Wraps the Play in-app review API: construction starts an asynchronous request for ReviewInfo,
 * and showInAppReview launches the review flow only once that request has succeeded. A successful
 * flow records hasUserReviewed in the given TinyDB; otherwise a toast and a log entry report that
 * no review could be shown.
 */
package com.example.inovativetranslator.Utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHelper(context: Context,var tinyDB: TinyDB) {

    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
    private var reviewInfo: ReviewInfo? = null

    init {
        requestReviewInfo()
    }

    private fun requestReviewInfo() {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {


                reviewInfo = task.result

            } else {
                Log.e("InAppReview___", "Error requesting review info.")
            }
        }
    }

    fun showInAppReview(activity: Activity) {
        // reviewInfo stays null until the listener set in requestReviewInfo fires, so calling this
        // right after construction shows the toast instead of the flow.
        reviewInfo?.let {
            val flow = reviewManager.launchReviewFlow(activity, it)
            flow.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Task success only means the flow finished, not that a review was submitted.
                    tinyDB.putBoolean("hasUserReviewed",true)
                    Log.d("InAppReview___", "Review flow completed successfully.")
                } else {
                    Log.e("InAppReview___", "Review flow failed to launch.")
                }
            }
        } ?: kotlin.run {
            Toast.makeText(
                activity,
                "Review not available at this time.",
                Toast.LENGTH_SHORT
            ).show()
            Log.e("InAppReview___", "ReviewInfo is null, unable to launch review flow.")
        }
    }
}
