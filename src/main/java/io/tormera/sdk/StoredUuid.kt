/*
 * Supplies a persistent identifier by reusing the id saved under the cookie key, or by creating a
 * random UUID and saving it first.
 */
package io.tormera.sdk

import java.util.UUID

class StoredUuid(storage: KeyValueStore) {

    var uuid: String

    init {
        val stored = storage.get(StorageKey.COOKIE_STORAGE_KEY) as StoredId?
            ?: StoredId(
                UUID.randomUUID().toString()
            ).also { storage.put(StorageKey.COOKIE_STORAGE_KEY, it) }

        uuid = stored.id
    }
}
