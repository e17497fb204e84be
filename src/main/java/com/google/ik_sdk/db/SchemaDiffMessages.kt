package com.google.ik_sdk.db

import androidx.room.util.TableInfo

/** Message of a failed schema check: the table, what was expected and what the file holds. */
object SchemaDiffMessages {
    @JvmStatic
    fun buildDiffMessage(label: String, expected: TableInfo, separator: String, found: TableInfo): String =
        label + expected + separator + found
}
