/*
 * Orders AdInstance objects by their ad's priority, highest first. Any argument that is not an
 * AdInstance makes compare throw ClassCastException.
 */
package io.tormera.sdk;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AdPriorityComparator<T> implements Comparator {
    // higher priority first
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AdInstance) second).ad.priority, ((AdInstance) first).ad.priority);
    }
}
