/*
 * Inserts a batch of analytic events in one transaction for AnalyticEventDaoImpl.insert and
 * returns Unit.
 */
package io.tormera.sdk;

import io.tormera.sdk.internal.storage.database.StorableAnalyticEvent;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertEventsTask implements Callable {
    public final AnalyticEventDaoImpl dao;
    public final StorableAnalyticEvent[] events;

    public InsertEventsTask(AnalyticEventDaoImpl dao, StorableAnalyticEvent[] events) {
        this.dao = dao;
        this.events = events;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // The adapter's INSERT OR REPLACE overwrites rows whose key already exists; any
            // failure rolls back the whole batch.
            this.dao.insertAdapter.insert(this.events);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
