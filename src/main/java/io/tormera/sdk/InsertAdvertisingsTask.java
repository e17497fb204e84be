/*
 * Inserts a batch of StorableAdvertising rows through the DAO's insertion adapter within one
 * transaction and returns Unit when the batch commits.
 */
package io.tormera.sdk;

import io.tormera.sdk.internal.storage.database.StorableAdvertising;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertAdvertisingsTask implements Callable {
    public final StorableAdvertising[] advertisings;
    public final StorableAdvertisingDao repository;

    public InsertAdvertisingsTask(StorableAdvertisingDao repository, StorableAdvertising[] advertisings) {
        this.repository = repository;
        this.advertisings = advertisings;
    }

    @Override
    public Object call() throws Exception {
        this.repository.database.beginTransaction();
        try {
            // If any row fails, setTransactionSuccessful is never reached and endTransaction in
            // finally rolls back the rows already inserted.
            this.repository.insertionAdapter.insert(this.advertisings);
            this.repository.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.repository.database.endTransaction();
        }
    }
}
