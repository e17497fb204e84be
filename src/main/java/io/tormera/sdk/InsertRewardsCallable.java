/*
 * Inserts a batch of rewards in one transaction through RoomRewardDao's insertion adapter;
 * RoomRewardDao.insert runs it through CoroutinesRoom.
 */
package io.tormera.sdk;

import io.tormera.sdk.internal.storage.database.StorableReward;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertRewardsCallable implements Callable<Unit> {
    public final RoomRewardDao dao;
    public final StorableReward[] rewards;

    public InsertRewardsCallable(RoomRewardDao roomRewardDao, StorableReward[] rewardArr) {
        this.dao = roomRewardDao;
        this.rewards = rewardArr;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            // The adapter's query is INSERT OR REPLACE, so a row that conflicts on a unique key is
            // replaced instead of failing the batch.
            this.dao.insertAdapter.insert(this.rewards);
            // Reached only when every row was written; an exception skips it and endTransaction
            // rolls back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
