/*
 * Each call returns a new unlocked Mutex; no instance is shared.
 */
package com.google.ik_sdk.loader

import kotlinx.coroutines.sync.Mutex

object MutexFactory : () -> Mutex {
    override fun invoke() = Mutex()
}
