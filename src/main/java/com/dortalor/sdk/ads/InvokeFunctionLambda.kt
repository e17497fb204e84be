/*
 * Wraps a plain function so it can be invoked from suspending code.
 */
package com.dortalor.sdk.ads

internal class InvokeFunctionLambda(val dataInvoke: () -> Unit) {
    suspend fun invoke(){
        dataInvoke()
    }
}
