/*
 * Base DAO fixed to StorableReward rows; RoomRewardDao implements it over Room.
 */
package io.tormera.sdk;

import io.tormera.sdk.internal.storage.database.StorableReward;

public abstract class BaseRewardDao extends BaseDao<StorableReward> {
}
