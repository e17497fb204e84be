/*
 * Abstract show and close hooks bundled with a timeLoading value fixed at construction.
 */
package com.dortalor.android.sdk.listener.pub

abstract class IKLoadingsAdListener(val timeLoading: Long) {
    abstract fun onShow()
    abstract fun onClose()
}
