/*
 * Function object that builds an init-failure message from the wrapped throwable's message; a null
 * message appears as "null".
 */
package com.google.ik_sdk.fairbid

class InitFailLog(private val realThrowable: Throwable) : () -> String {
    override fun invoke(): String {
        return "init fail:${realThrowable.message}"
    }

}
