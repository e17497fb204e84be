package com.example.inovativetranslator.Utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view drawn upside down, to be read by the person across the table. */
class VerticalFlipTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(180f, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
