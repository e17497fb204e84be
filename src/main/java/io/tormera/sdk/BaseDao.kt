package io.tormera.sdk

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
}
