/*
 * Builds a debug message telling whether the collection in a Ref.ObjectRef is non-empty, formatted
 * by IKSdkExt.log; the element is read at invoke time, so the message reflects whatever list the
 * ref holds then.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.utils.IKSdkExt
import kotlin.jvm.internal.Ref

class LogDefaultDtoListLambda(
    private val listRef: Ref.ObjectRef<out Collection<*>>
) : () -> String {

    override fun invoke(): String {
        return "listOpenDefaultDto ${IKSdkExt.log(listRef.element.isNotEmpty())}"
    }
}
