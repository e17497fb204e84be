package com.google.ik_sdk.common

import androidx.room.util.TableInfo

/** Schema-check helper of the SDK's Room delegate. */
object TableColumns {
    /**
     * Adds a table's last expected column and returns its expected foreign keys (capacity
     * foreignKeyCount); none of the SDK's tables has any.
     */
    @JvmStatic
    fun putWithForeignKeys(
        columns: HashMap<String, TableInfo.Column>,
        name: String,
        column: TableInfo.Column,
        foreignKeyCount: Int,
    ): HashSet<TableInfo.ForeignKey> {
        columns[name] = column
        return HashSet(foreignKeyCount)
    }
}
