package com.dortalor.sdk.ads

/**
 * Outcome of a bid request: the raw answer, or the error message and HTTP code.
 */
sealed class AdResponseHolder(val errorMessage: String? = null, val errorCode: Int? = null) {
    open fun getData(): Any? = null

    fun getCode(): Int? = errorCode

    fun describe(): String = "data=${getData()} code=$errorCode message=$errorMessage"

    class LoadSuccess(private val body: Any) : AdResponseHolder() {
        override fun getData(): Any = body
    }

    class LoadError(message: String?, code: Int? = null) : AdResponseHolder(message, code)
}
