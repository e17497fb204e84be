package com.dortalor.android.sdk.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The SDK's Room database of ad configuration (schema version 330, built by IKSdkRoomDB_Impl and
 * its open-helper delegate FetchFallbackBlock). A newer schema replaces the old tables.
 */
abstract class IKSdkRoomDB : RoomDatabase() {
    abstract fun commonFileDao(): IKSdkDbDAO

    companion object {
        fun create(context: Context): IKSdkRoomDB =
            Room.databaseBuilder(context.applicationContext, IKSdkRoomDB::class.java, "ik_sdk_database")
                .fallbackToDestructiveMigration()
                .build()
    }
}
