package com.dortalor.sdk.ads

/**
 * Outcome of the base-URL request.
 */
class LoadSuccess(val data: Any?)

class LoadError(val message: String?, val code: Int? = null)
