/*
 * Hands callers an AdRepository through a single getter.
 */
package io.tormera.sdk;

public interface AdRepositoryProvider {
    AdRepository getAdRepository();
}
