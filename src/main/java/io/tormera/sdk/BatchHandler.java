/*
 * Processes a list of BatchItem entries as one suspend call.
 */
package io.tormera.sdk;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BatchHandler {
    Object handleBatch(List<BatchItem> list, Continuation<? super Unit> continuation);
}
