/*
 * Gives an object a string id through one getter.
 */
package io.tormera.sdk;

public interface Identifiable {
    String getId();
}
