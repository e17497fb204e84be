/*
 * Ties BaseDao to StorableAnalyticEvent and adds no members of its own.
 */
package io.tormera.sdk;

import io.tormera.sdk.internal.storage.database.StorableAnalyticEvent;

public abstract class AnalyticEventDaoBase extends BaseDao<StorableAnalyticEvent> {
}
