/*
 * Deletes a batch of analytic events by id in one transaction and returns Unit.
 * AnalyticEventDaoImpl.delete passes it to CoroutinesRoom.execute.
 */
package io.tormera.sdk;

import io.tormera.sdk.internal.storage.database.StorableAnalyticEvent;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteEventsTask implements Callable {
    public final AnalyticEventDaoImpl dao;
    public final StorableAnalyticEvent[] events;

    public DeleteEventsTask(AnalyticEventDaoImpl dao, StorableAnalyticEvent[] events) {
        this.dao = dao;
        this.events = events;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // If any delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back the whole batch.
            this.dao.deleteOrUpdateAdapter.handleMultiple(this.events);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
