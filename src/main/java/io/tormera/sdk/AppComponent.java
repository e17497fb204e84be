/*
 * Top-level component joining ad controller, reward repository, ad repository and settings
 * storage.
 */
package io.tormera.sdk;

public interface AppComponent extends AdControllerProvider, RewardRepositoryHolder, AdRepositoryProvider, Releasable2 {
    AdStorage getSettings();
}
