package io.tormera.sdk

/** Presents one ad; AdWrapper is the presenter the SDK makes for an ad. */
internal open class AdPresenter(val ad: AdInstance)
