/*
 * Internal subclass of AdPresenter that passes its AdInstance straight to the parent constructor.
 */
package io.tormera.sdk

internal class AdWrapper(ad: AdInstance) : AdPresenter(ad)
