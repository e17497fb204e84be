/*
 * Constant lazily supplied log message marking the start of cache data retrieval.
 */
package com.google.ik_sdk.remote

internal object GetDataCacheStartLog : Function0<Any> {
    override fun invoke(): Any = "getDataCache start"
}
