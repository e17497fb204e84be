/*
 * Lazily logs whether the referenced collection is non-empty. The Ref is read when the message is
 * invoked, so any later reassignment shows up in it.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.utils.IKSdkExt.log
import kotlin.jvm.internal.Ref

internal class OpenDefaultDtoLog(
    private val listRef: Ref.ObjectRef<Collection<*>>,
) : () -> String {
    override fun invoke(): String {
        return "listOpenDefaultDto ${listRef.element.isNotEmpty().log()}"
    }
}
