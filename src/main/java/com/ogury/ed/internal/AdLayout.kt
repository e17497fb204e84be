/*
 * Holds the Context, root FrameLayout and AdModel for an ad; its companion turns a LayoutSpec into
 * FrameLayout.LayoutParams, passing each dp value through DpConverter.dpToPx.
 */
package com.ogury.ed.internal

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.widget.FrameLayout

internal class AdLayout(
    context: ContextWrapper,
    internal val activityRoot: FrameLayout,
    internal val ad: AdModel
) {

    internal val context: Context = context

    companion object {

        @JvmStatic
        fun applyLayoutParams(
            layoutParams: FrameLayout.LayoutParams?,
            layout: LayoutSpec
        ): FrameLayout.LayoutParams {
            // A passed-in object is changed in place and returned; null gets a new
            // MATCH_PARENT-sized one.
            val params = layoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Margins change only when left or top isn't -1, otherwise existing margins stay;
            // width or height of zero or less becomes MATCH_PARENT, so width 0 fills and 320 is
            // converted.
            layout.run {
                if (left != -1)
                    params.leftMargin = DpConverter.dpToPx(left)
                if (top != -1)
                    params.topMargin = DpConverter.dpToPx(top)

                params.width = if (width > 0) {
                    DpConverter.dpToPx(width)
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }

                params.height = if (height > 0) {
                    DpConverter.dpToPx(height)
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            return params
        }
    }

}
