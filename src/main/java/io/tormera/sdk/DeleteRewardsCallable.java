/*
 * Deletes a batch of rewards, matched by id, in one transaction through RoomRewardDao's delete
 * adapter; RoomRewardDao.delete runs it through CoroutinesRoom.
 */
package io.tormera.sdk;

import io.tormera.sdk.internal.storage.database.StorableReward;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteRewardsCallable implements Callable<Unit> {
    public final RoomRewardDao dao;
    public final StorableReward[] rewards;

    public DeleteRewardsCallable(RoomRewardDao roomRewardDao, StorableReward[] rewardArr) {
        this.dao = roomRewardDao;
        this.rewards = rewardArr;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfStorableReward.handleMultiple(this.rewards);
            // Reached only if every delete succeeded; otherwise endTransaction in finally rolls
            // the whole batch back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
