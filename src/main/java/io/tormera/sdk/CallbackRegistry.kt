/*
 * Keeps callbacks in a concurrent map keyed by random UUID strings, and each registration returns
 * a handle whose unregister removes only that entry.
 */
package io.tormera.sdk

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

abstract class CallbackRegistry<T>(private val logger: Logger) {

    var callbacks = ConcurrentHashMap<String, (T) -> Unit>()

    fun register(block: ((T) -> Unit)): Registration {
        val identifier = UUID.randomUUID().toString()

        logger.v { "register - identifier = $identifier" }

        callbacks[identifier] = block

        // Calling unregister twice does no harm, because the second remove finds no key.
        return Registration {
            logger.v { "unregister - identifier = $identifier" }

            callbacks.remove(identifier)
        }
    }

    class Registration(val unregister: () -> Unit)
}
