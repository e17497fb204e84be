/*
 * Returns the fixed failure text for CONTEXT_NOT_VALID.
 */
package com.google.ik_sdk.loader

object ContextInvalidFailMessage : () -> String {
    override fun invoke(): String = "fail CONTEXT_NOT_VALID"
}
