/*
 * Builds a version 1 tormera database by hand with raw SQL, holding one StorableReward row whose
 * advertising column carries an ad as JSON. It then opens the same file through Room with the 1→2
 * and 2→3 migrations and reads the reward back through sessionDao. The test checks that the row
 * and its JSON fields survive, and that a field with no version 1 source reads as null. It also
 * checks that the file ends at version 3. The raw handle is closed by use before Room opens the
 * file.
 */
package io.tormera.sdk

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import io.tormera.sdk.internal.storage.room.TormeraDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A version 1 `tormera` database opened by the SDK's Room database goes through 1→2→3 and keeps its rewards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TormeraMigrationTest {
    @Test
    fun version1RewardsSurviveMigrationTo3() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The links object carries only name and label; its other fields are left out of the JSON.
        val ad = """{"id":"ad1","adType":"REWARDED","campaign":"c1","placement":"p","videoUrl":"v","links":{"name":"App","label":"Get"}}"""
        // getDatabasePath gives the file Room opens for the name tormera, and its directory may
        // not yet exist in a fresh sandbox, hence mkdirs.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("tormera").apply { parentFile!!.mkdirs() }, null).use { v1 ->
            v1.execSQL("CREATE TABLE `StorableReward` (`id` TEXT NOT NULL, `claimed` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `advertising` TEXT NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `StorableAnalyticEvent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `cookieId` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `StorableAdvertisingEvent` (`id` TEXT NOT NULL, `campaign` TEXT NOT NULL, `date` INTEGER NOT NULL, `event` TEXT NOT NULL, `url` TEXT NOT NULL, `payload` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `clientId` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // The column names join a prefix to a field name (source, tracker, config, auction,
            // target, asset), the flattened form Room gives embedded objects declared with a
            // prefix.
            v1.execSQL("CREATE TABLE `StorableAdvertising` (`id` TEXT NOT NULL, `type` TEXT, `contentType` TEXT, `duration` INTEGER NOT NULL, `campaignId` TEXT, `isOutdated` INTEGER NOT NULL, " +
                listOf("sourcehigh", "sourcemid", "sourcelow", "trackerimpression", "trackerrewardClick", "trackerrewardImpression", "trackerskip", "trackeradReward",
                    "trackervideoStart", "trackervideo1stQuartile", "trackervideoMidpoint", "trackervideo3rdQuartile", "trackervideoEnd").joinToString("") { "`$it` TEXT, " } +
                "`configcpi` REAL, `configaudioMuted` INTEGER, `configskipcountdown` INTEGER, `configskipdelay` INTEGER, `configpromptplayback` INTEGER, `configpromptdismiss` INTEGER, " +
                "`auctionbidCpi` REAL, `auctionbidCpm` INTEGER, `auctionplatform` TEXT, `targetAppstoreId` TEXT, `targetAppiconUrl` TEXT, `targetAppstoreName` TEXT, " +
                "`assetisMissing` INTEGER, `assetcontentPath` TEXT, `assetassetPath` TEXT, PRIMARY KEY(`id`))")
            // Values in column order: id r1, claimed 0, timestamp 5, and the JSON bound to the ?
            // placeholder.
            v1.execSQL("INSERT INTO StorableReward VALUES ('r1', 0, 5, ?)", arrayOf(ad))
            // user_version 1 is what Room compares against the database's version to choose the
            // migrations, so both 1→2 and 2→3 run.
            v1.version = 1
        }

        val db = Room.databaseBuilder(context, TormeraDatabase::class.java, "tormera")
            .addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3).build()
        // The first query opens the database and runs the migrations; single fails if the row was
        // lost or duplicated.
        val reward = db.sessionDao().getAll().single()
        assertEquals("REWARDED", reward.adType)
        // No version 1 column holds installClickSource, so it must come back null.
        assertNull(reward.installClickSource)
        assertEquals("ad1", reward.advertising.id)
        assertEquals(3, db.openHelper.readableDatabase.version)
        db.close()
    }
}
