/*
 * Draws maxRating star drawables in one padded row and keeps a rating that touch sets in whole
 * stars. onMeasure, starSize and onDraw split the padded width into equal squares separated by
 * ratingSpace, and the height is one star plus vertical padding. onTouchEvent turns the touch x
 * into a star count, redraws the row and reports the old and new values to the callback set
 * through setCallbackRatingView.
 */
package com.example.inovativetranslator.Utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.example.inovativetranslator.R

/**
 * A row of stars set by tapping or dragging (attributes of the DragRatingView styleable); each
 * change of whole stars is reported to the callback.
 */
class MyRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface RatingChangeCallback {
        fun onRatingChange(previous: Float, current: Float)
    }

    private var maxRating = 5
    private var rating = 0f
    private var ratingSpace = 0f
    private val selected: Drawable? = ContextCompat.getDrawable(context, R.drawable.rating_selected_icon)
    private val unselected: Drawable? = ContextCompat.getDrawable(context, R.drawable.rating_unselected_icon)
    private var callback: RatingChangeCallback? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DragRatingView, defStyleAttr, 0)
        maxRating = array.getInt(R.styleable.DragRatingView_max_rating, maxRating)
        rating = array.getFloat(R.styleable.DragRatingView_initial_rating, rating)
        ratingSpace = array.getDimension(R.styleable.DragRatingView_rating_space, ratingSpace)
        array.recycle()
    }

    fun setCallbackRatingView(callback: RatingChangeCallback) {
        this.callback = callback
    }

    /**
     * Example: a width of 500, no padding, a ratingSpace of 10 and five stars give (500 - 40) / 5
     * = 92 pixels per star.
     */
    private fun starSize(): Float = ((width - paddingLeft - paddingRight) - ratingSpace * (maxRating - 1)) / maxRating

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val star = (width - paddingLeft - paddingRight - ratingSpace * (maxRating - 1)) / maxRating
        setMeasuredDimension(width, resolveSize((star + paddingTop + paddingBottom).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val size = starSize()
        for (i in 0 until maxRating) {
            // Stars with an index below rating are selected, so an initial rating of 2.5 fills
            // indices 0, 1 and 2. A missing drawable leaves a gap without shifting the other
            // stars.
            val star = (if (i < rating) selected else unselected) ?: continue
            val left = (paddingLeft + i * (size + ratingSpace)).toInt()
            star.setBounds(left, paddingTop, (left + size).toInt(), (paddingTop + size).toInt())
            star.draw(canvas)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // With the sizes above, x = 150 gives 150 / 102 + 1 = 2.47, which truncates to 2
                // stars. A drag past the left edge gives 0, and coerceIn caps the count at
                // maxRating.
                val stars = ((event.x - paddingLeft) / (starSize() + ratingSpace) + 1).toInt().coerceIn(0, maxRating).toFloat()
                if (stars != rating) {
                    val previous = rating
                    rating = stars
                    invalidate()
                    callback?.onRatingChange(previous, rating)
                }
                // Consuming ACTION_DOWN is what makes the view receive the later MOVE and UP
                // events of the same gesture.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
