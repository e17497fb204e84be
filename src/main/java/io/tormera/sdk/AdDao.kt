package io.tormera.sdk

import io.tormera.sdk.internal.storage.database.StorableAdvertising

/**
 * DAO of the stored ads; StorableAdvertisingDao supplies the Room-backed queries.
 */
abstract class AdDao : BaseDao<StorableAdvertising>()
