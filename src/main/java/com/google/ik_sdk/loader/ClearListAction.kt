/*
 * Empties the given mutable list in place and takes no lock itself.
 */
package com.google.ik_sdk.loader

internal val ClearListAction = { list: MutableList<Any> ->
    list.clear()
}
