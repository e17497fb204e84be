/*
 * Deletes a batch of StorableAdvertising rows through the DAO's deletion adapter within one
 * transaction and returns Unit on success.
 */
package io.tormera.sdk;

import io.tormera.sdk.internal.storage.database.StorableAdvertising;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteAdvertisingsTask implements Callable {
    public final StorableAdvertising[] advertisings;
    public final StorableAdvertisingDao repository;

    public DeleteAdvertisingsTask(StorableAdvertisingDao repository, StorableAdvertising[] advertisings) {
        this.repository = repository;
        this.advertisings = advertisings;
    }

    @Override
    public Object call() throws Exception {
        this.repository.database.beginTransaction();
        try {
            // The batch is all or nothing: if handleMultiple throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls back every row.
            this.repository.deletionAdapter.handleMultiple(this.advertisings);
            this.repository.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.repository.database.endTransaction();
        }
    }
}
