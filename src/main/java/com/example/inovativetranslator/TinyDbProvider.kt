/*
 * Looks up TinyDB in Koin's root scope on each call, passing the optional qualifier and
 * parameters. The result is typed Any, so callers must cast it.
 */
package com.example.inovativetranslator

import android.content.ComponentCallbacks
import com.example.inovativetranslator.Utils.TinyDB
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TinyDbProvider(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val function: ParametersDefinition?) :
    () -> Any {
    /**
     * rootScope access is internal Koin API, which needs the opt-in. The lookup uses the root
     * scope, not a scope bound to callbacks' lifecycle.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        return callbacks.getKoin().scopeRegistry.rootScope.get<TinyDB>(
            clazz = TinyDB::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}
