/*
 * Abstract RoomDatabase subclass exposing four DAO accessors; go by each return type rather than
 * the function name, since sessionDao returns BaseRewardDao and campaignDao returns
 * AdvertisingEventDaoBase.
 */
package io.tormera.sdk.internal.storage.room

import androidx.room.RoomDatabase
import io.tormera.sdk.AdDao
import io.tormera.sdk.AdvertisingEventDaoBase
import io.tormera.sdk.AnalyticEventDaoBase
import io.tormera.sdk.BaseRewardDao

internal abstract class TormeraDatabase : RoomDatabase() {
    abstract fun campaignDao(): AdvertisingEventDaoBase
    abstract fun adDao(): AdDao
    abstract fun eventDao(): AnalyticEventDaoBase
    abstract fun sessionDao(): BaseRewardDao
}
