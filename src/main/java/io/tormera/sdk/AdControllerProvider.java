/*
 * Supplies the AdController; AppComponent inherits this accessor.
 */
package io.tormera.sdk;

public interface AdControllerProvider {
    AdController getAdController();
}
