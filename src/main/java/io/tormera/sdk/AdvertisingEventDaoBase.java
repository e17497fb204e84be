/*
 * Ties BaseDao to StorableAdvertisingEvent and adds no members of its own.
 */
package io.tormera.sdk;

import io.tormera.sdk.internal.storage.database.StorableAdvertisingEvent;

public abstract class AdvertisingEventDaoBase extends BaseDao<StorableAdvertisingEvent> {
}
