/*
 * A singleton log supplier that always yields the fixed text onFailure.
 */
package com.google.ik_sdk.remote

object OnFailureLog : () -> String {
    override fun invoke(): String = "onFailure"
}
