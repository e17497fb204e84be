package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * A full-screen native ad layout (loadAdFS): the ad's views as in IkmWidgetAdLayout, the container
 * that holds them, and its type. With click-outside on, a tap anywhere on the layout counts as a
 * tap on the call to action.
 */
class IkmWALF @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IkmWidgetAdLayout(context, attrs, defStyleAttr) {
    var containerNor: ViewGroup? = null
    var walfType: IkmWALFType = IkmWALFType.NORMAL
        private set

    var roundIconValue: Int
        get() = roundIcon
        set(value) {
            roundIcon = value
        }

    fun setIkmWALFType(type: IkmWALFType) {
        walfType = type
    }

    fun enableClickOutside() {
        setOnClickListener { callToActionView?.performClick() }
    }
}
