/*
 * Returns the same fixed text as ShowAdNormalLoadAndShowLog when invoked.
 */
package com.google.ik_sdk.mrec

object ShowAdNormalLoadAndShowTrace : Function0<String> {
    override fun invoke(): String {
        return "showAdNormal_ loadAndShow"
    }
}
