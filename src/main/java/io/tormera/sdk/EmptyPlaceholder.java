/*
 * Class with no members.
 */
package io.tormera.sdk;

public final class EmptyPlaceholder {
}
