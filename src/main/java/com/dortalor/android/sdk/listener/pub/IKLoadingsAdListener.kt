package com.dortalor.android.sdk.listener.pub

/**
 * timeLoading is fixed at construction; subclasses only supply the show and close handlers.
 */
abstract class IKLoadingsAdListener(timeout: Long) {
    val timeLoading: Long = timeout

    abstract fun onShow()
    abstract fun onClose()
}
