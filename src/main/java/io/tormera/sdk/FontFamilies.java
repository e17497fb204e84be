/*
 * Empty final class with no members to maintain.
 */
package io.tormera.sdk;

public final class FontFamilies {
}
