/*
 * Holds a single root path as an immutable value with data-class equality.
 */
package io.tormera.sdk

internal data class StoragePaths(val rootPath: String)
