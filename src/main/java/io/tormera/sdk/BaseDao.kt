package io.tormera.sdk

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

/**
 * Queries every DAO of the tormera database offers for its entity type; the _Impl classes run
 * them through Room.
 */
abstract class BaseDao<T> {
    abstract suspend fun insert(vararg entities: T)

    abstract suspend fun delete(vararg entities: T)

    abstract suspend fun deleteAll()

    abstract suspend fun getAll(): List<@JvmSuppressWildcards T>

    abstract suspend fun deleteByIds(ids: List<String>)

    /** The database the queries run on. */
    protected abstract val roomDatabase: RoomDatabase

    /** Tells onChanged of each change to the entity's table, until the subscription is stopped. */
    fun observe(entity: Class<*>, onChanged: () -> Unit): Subscription {
        val observer = object : InvalidationTracker.Observer(entity.simpleName) {
            override fun onInvalidated(tables: Set<String>) = onChanged()
        }
        roomDatabase.invalidationTracker.addObserver(observer)
        return Subscription { roomDatabase.invalidationTracker.removeObserver(observer) }
    }
}
