/*
 * Stores advertising records in the StorableAdvertising SQLite table through Room, and reads them
 * back. Each record and its nested parts (source, tracker lists, config with its skip range and
 * prompt, auction, target and asset) are flattened into 34 columns on write and rebuilt from them
 * on read. Inserts bind every column by position into an INSERT OR REPLACE. Deletes go through a
 * by-id adapter, a shared DELETE-all statement, or an IN query built for each call. Every data
 * method hands its work to CoroutinesRoom.execute and returns through the given Continuation. The
 * tracker lists pass through the shared arrayConverter as JSON text on both the write path and the
 * read path, so the two directions must stay in step.
 */
package io.tormera.sdk;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.tormera.sdk.internal.storage.database.StorableAdvertising;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one adapter or statement for each write path. All of them are built once in the
 * constructor against the same database and reused by every call.
 */
public final class StorableAdvertisingDao extends AdDao {

    /**
     * Turns each tracker String[] into JSON text when binding and back into an array when reading.
     * One instance serves both directions, so changing its format also changes how rows that are
     * already stored are read back.
     */
    public final StringArrayJson arrayConverter = new StringArrayJson();

    /**
     * Every statement is compiled against this database and every transaction is opened on it.
     * getRoomDatabase returns the same instance.
     */
    public final RoomDatabase database;

    /**
     * Writes one full row per record. Because the statement uses INSERT OR REPLACE, a row that
     * collides on a uniqueness constraint is replaced instead of causing a failure.
     */
    public final EntityInsertionAdapter<StorableAdvertising> insertionAdapter;

    /**
     * Binds only the id, so deletion matches rows purely by id and ignores every other field of
     * the record passed in.
     */
    public final EntityDeletionOrUpdateAdapter<StorableAdvertising> deletionAdapter;

    /**
     * Room hands out this DELETE-all statement with acquire and takes it back with release, so
     * each acquire must be paired with a release.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds the three write helpers. None of them touches the database until a DAO method runs
     * it.
     */
    public StorableAdvertisingDao(RoomDatabase database) {
        this.database = database;
        // Used by the insert path; its bind method and its createQuery must agree on column order.
        this.insertionAdapter = new EntityInsertionAdapter<StorableAdvertising>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, StorableAdvertising value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.type);
                }
                if (value.contentType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.contentType);
                }
                // duration is a primitive, so this column is never NULL. It is bound as a long
                // here but read back with getInt in getAll.
                stmt.bindLong(4, value.duration);
                if (value.campaignId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.campaignId);
                }
                // true is stored as 1 and false as 0. getAll treats any non-zero value as true.
                stmt.bindLong(6, value.isOutdated ? 1 : 0);
                // Nested objects are flattened into their own columns. When the object is null,
                // every one of its columns gets NULL, which is how getAll tells a missing object
                // from a present one.
                final StorableAdSource _tmpSource = value.source;
                // A source whose three strings are all null writes the same three NULLs as a null
                // source. It therefore reads back as null, not as an empty StorableAdSource.
                if (_tmpSource != null) {
                    if (_tmpSource.high == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpSource.high);
                    }
                    if (_tmpSource.mid == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpSource.mid);
                    }
                    if (_tmpSource.low == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpSource.low);
                    }
                } else {
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                }
                final AdMediaLists _tmpTracker = value.tracker;
                if (_tmpTracker != null) {
                    // Each tracker list is stored as the converter's JSON text. A null result from
                    // toJson becomes a NULL column, which affects how getAll decides whether a
                    // tracker exists.
                    final String _tmpImpression = arrayConverter.toJson(_tmpTracker.impression);
                    if (_tmpImpression == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpImpression);
                    }
                    final String _tmpRewardClick = arrayConverter.toJson(_tmpTracker.rewardClick);
                    if (_tmpRewardClick == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpRewardClick);
                    }
                    final String _tmpRewardImpression = arrayConverter.toJson(_tmpTracker.rewardImpression);
                    if (_tmpRewardImpression == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpRewardImpression);
                    }
                    final String _tmpSkip = arrayConverter.toJson(_tmpTracker.skip);
                    if (_tmpSkip == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpSkip);
                    }
                    final String _tmpAdReward = arrayConverter.toJson(_tmpTracker.adReward);
                    if (_tmpAdReward == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpAdReward);
                    }
                    final String _tmpVideoStart = arrayConverter.toJson(_tmpTracker.videoStart);
                    if (_tmpVideoStart == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpVideoStart);
                    }
                    final String _tmpVideo1stQuartile = arrayConverter.toJson(_tmpTracker.video1stQuartile);
                    if (_tmpVideo1stQuartile == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpVideo1stQuartile);
                    }
                    final String _tmpVideoMidpoint = arrayConverter.toJson(_tmpTracker.videoMidpoint);
                    if (_tmpVideoMidpoint == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpVideoMidpoint);
                    }
                    final String _tmpVideo3rdQuartile = arrayConverter.toJson(_tmpTracker.video3rdQuartile);
                    if (_tmpVideo3rdQuartile == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpVideo3rdQuartile);
                    }
                    final String _tmpVideoEnd = arrayConverter.toJson(_tmpTracker.videoEnd);
                    if (_tmpVideoEnd == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpVideoEnd);
                    }
                } else {
                    // With no tracker, all ten list columns (positions 10 to 19) are NULL, and
                    // getAll reads them back as a null tracker.
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                }
                // Config carries two nested objects of its own, so it fills six columns, 20 to 25.
                final StorableAdConfig _tmpConfig = value.config;
                if (_tmpConfig != null) {
                    // A present config always binds its cpi and audioMuted primitives. Its columns
                    // are therefore never all NULL, and a stored config always reads back as
                    // non-null.
                    stmt.bindDouble(20, _tmpConfig.cpi);
                    stmt.bindLong(21, _tmpConfig.audioMuted ? 1 : 0);
                    // countdown and delay are primitives, so a present range writes both values. A
                    // null range writes two NULLs and reads back as a null range inside a non-null
                    // config.
                    final AdRange _tmpSkipRange = _tmpConfig.skip;
                    if (_tmpSkipRange != null) {
                        stmt.bindLong(22, _tmpSkipRange.countdown);
                        stmt.bindLong(23, _tmpSkipRange.delay);
                    } else {
                        stmt.bindNull(22);
                        stmt.bindNull(23);
                    }
                    // Follows the same pattern as the skip range: two booleans stored as 1 or 0,
                    // or two NULLs when there is no prompt.
                    final StorableAdPrompt _tmpPrompt = _tmpConfig.prompt;
                    if (_tmpPrompt != null) {
                        stmt.bindLong(24, _tmpPrompt.playback ? 1 : 0);
                        stmt.bindLong(25, _tmpPrompt.dismiss ? 1 : 0);
                    } else {
                        stmt.bindNull(24);
                        stmt.bindNull(25);
                    }
                } else {
                    // A null config sets all six of its columns to NULL, including the columns of
                    // the nested skip range and prompt.
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
                final AdTimingInfo _tmpAuction = value.auction;
                // bidCpi and bidCpm are primitives and are always bound for a present auction, so
                // only platform can be NULL here.
                if (_tmpAuction != null) {
                    stmt.bindDouble(26, _tmpAuction.bidCpi);
                    stmt.bindLong(27, _tmpAuction.bidCpm);
                    if (_tmpAuction.platform == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpAuction.platform);
                    }
                } else {
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                }
                // The target is three nullable strings. A target whose three strings are all null
                // is indistinguishable on disk from no target, and it reads back as null.
                final AdDestinations _tmpTarget = value.target;
                if (_tmpTarget != null) {
                    if (_tmpTarget.appstoreId == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpTarget.appstoreId);
                    }
                    if (_tmpTarget.appiconUrl == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpTarget.appiconUrl);
                    }
                    if (_tmpTarget.appstoreName == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpTarget.appstoreName);
                    }
                } else {
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                }
                final StorableAdAsset _tmpAsset = value.asset;
                // isMissing is always bound as 1 or 0 for a present asset. A present asset
                // therefore never writes all-NULL columns and always reads back as non-null.
                if (_tmpAsset != null) {
                    stmt.bindLong(32, _tmpAsset.isMissing ? 1 : 0);
                    if (_tmpAsset.contentPath == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpAsset.contentPath);
                    }
                    if (_tmpAsset.assetPath == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpAsset.assetPath);
                    }
                } else {
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `StorableAdvertising` (`id`,`type`,`contentType`,`duration`,`campaignId`,`isOutdated`,`sourcehigh`,`sourcemid`,`sourcelow`,`trackerimpression`,`trackerrewardClick`,`trackerrewardImpression`,`trackerskip`,`trackeradReward`,`trackervideoStart`,`trackervideo1stQuartile`,`trackervideoMidpoint`,`trackervideo3rdQuartile`,`trackervideoEnd`,`configcpi`,`configaudioMuted`,`configskipcountdown`,`configskipdelay`,`configpromptplayback`,`configpromptdismiss`,`auctionbidCpi`,`auctionbidCpm`,`auctionplatform`,`targetAppstoreId`,`targetAppiconUrl`,`targetAppstoreName`,`assetisMissing`,`assetcontentPath`,`assetassetPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Used by the delete path to remove one row per record passed in.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<StorableAdvertising>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, StorableAdvertising value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `StorableAdvertising` WHERE `id` = ?";
            }
        };
        // The statement has no placeholders, so the same compiled statement can be reused across
        // calls without rebinding.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM StorableAdvertising";
            }
        };
    }

    @Override
    public Object delete(StorableAdvertising[] storableAdvertising, Continuation $completion) {
        final StorableAdvertising[] advertisings = (StorableAdvertising[]) storableAdvertising;
        // The database passed here is the one whose transaction wraps the task.
        return CoroutinesRoom.execute(database, true, new DeleteAdvertisingsTask(this, advertisings), $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins so that the finally
                // block can always release it.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The commit is marked only if executeUpdateDelete returns normally. An
                    // exception skips setTransactionSuccessful, so endTransaction rolls the delete
                    // back.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction is ended before the statement is released, so the statement
                    // stays checked out for the whole transaction. Because both calls sit in
                    // finally, the statement is returned even when the delete throws.
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(StorableAdvertising[] storableAdvertising, Continuation $completion) {
        final StorableAdvertising[] advertisings = (StorableAdvertising[]) storableAdvertising;
        return CoroutinesRoom.execute(database, true, new InsertAdvertisingsTask(this, advertisings), $completion);
    }

    @Override
    public Object getAll(Continuation<? super List<StorableAdvertising>> $completion) {
        // Takes zero bind arguments because the query has no placeholders. It is released in
        // finally so the pooled query object can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StorableAdvertising", 0);
        // Passed to CoroutinesRoom.execute so that cancelling the coroutine can signal the read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<StorableAdvertising>>() {
            @Override
            public List<StorableAdvertising> call() throws Exception {
                // The cursor opened here is always closed in the finally block below, even if
                // building a record throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name once per call, not assumed by position,
                    // because SELECT * returns them in table order. A missing column throws before
                    // any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    final int _cursorIndexOfIsOutdated = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutdated");
                    final int _cursorIndexOfSourcehigh = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcehigh");
                    final int _cursorIndexOfSourcemid = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcemid");
                    final int _cursorIndexOfSourcelow = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelow");
                    final int _cursorIndexOfTrackerimpression = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerimpression");
                    final int _cursorIndexOfTrackerrewardClick = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerrewardClick");
                    final int _cursorIndexOfTrackerrewardImpression = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerrewardImpression");
                    final int _cursorIndexOfTrackerskip = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerskip");
                    final int _cursorIndexOfTrackeradReward = CursorUtil.getColumnIndexOrThrow(_cursor, "trackeradReward");
                    final int _cursorIndexOfTrackervideoStart = CursorUtil.getColumnIndexOrThrow(_cursor, "trackervideoStart");
                    final int _cursorIndexOfTrackervideo1stQuartile = CursorUtil.getColumnIndexOrThrow(_cursor, "trackervideo1stQuartile");
                    final int _cursorIndexOfTrackervideoMidpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "trackervideoMidpoint");
                    final int _cursorIndexOfTrackervideo3rdQuartile = CursorUtil.getColumnIndexOrThrow(_cursor, "trackervideo3rdQuartile");
                    final int _cursorIndexOfTrackervideoEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "trackervideoEnd");
                    final int _cursorIndexOfConfigcpi = CursorUtil.getColumnIndexOrThrow(_cursor, "configcpi");
                    final int _cursorIndexOfConfigaudioMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "configaudioMuted");
                    final int _cursorIndexOfConfigskipcountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "configskipcountdown");
                    final int _cursorIndexOfConfigskipdelay = CursorUtil.getColumnIndexOrThrow(_cursor, "configskipdelay");
                    final int _cursorIndexOfConfigpromptplayback = CursorUtil.getColumnIndexOrThrow(_cursor, "configpromptplayback");
                    final int _cursorIndexOfConfigpromptdismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "configpromptdismiss");
                    final int _cursorIndexOfAuctionbidCpi = CursorUtil.getColumnIndexOrThrow(_cursor, "auctionbidCpi");
                    final int _cursorIndexOfAuctionbidCpm = CursorUtil.getColumnIndexOrThrow(_cursor, "auctionbidCpm");
                    final int _cursorIndexOfAuctionplatform = CursorUtil.getColumnIndexOrThrow(_cursor, "auctionplatform");
                    final int _cursorIndexOfTargetAppstoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAppstoreId");
                    final int _cursorIndexOfTargetAppiconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAppiconUrl");
                    final int _cursorIndexOfTargetAppstoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAppstoreName");
                    final int _cursorIndexOfAssetisMissing = CursorUtil.getColumnIndexOrThrow(_cursor, "assetisMissing");
                    final int _cursorIndexOfAssetcontentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "assetcontentPath");
                    final int _cursorIndexOfAssetassetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "assetassetPath");
                    // The list is sized to the row count up front, so it never has to grow while
                    // rows are added.
                    final List<StorableAdvertising> _result = new ArrayList<StorableAdvertising>(_cursor.getCount());
                    // Each pass builds one record. A NULL string column maps to null, and a
                    // boolean column maps to true for any non-zero int.
                    while(_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpContentType;
                        if (_cursor.isNull(_cursorIndexOfContentType)) {
                            _tmpContentType = null;
                        } else {
                            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        }
                        final int _tmpDuration;
                        // The value is read as an int although it was bound as a long, so a stored
                        // value outside the int range does not come back unchanged.
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final String _tmpCampaignId;
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _tmpCampaignId = null;
                        } else {
                            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
                        }
                        final boolean _tmpIsOutdated;
                        final int _tmpIsOutdatedValue;
                        _tmpIsOutdatedValue = _cursor.getInt(_cursorIndexOfIsOutdated);
                        _tmpIsOutdated = _tmpIsOutdatedValue != 0;
                        // An embedded object is null only when all of its columns are null.
                        final StorableAdSource _tmpStorableAdSource;
                        // Example: a row with sourcehigh 'x' and the other two columns NULL gives
                        // a StorableAdSource built from 'x', null and null.
                        if (_cursor.isNull(_cursorIndexOfSourcehigh) && _cursor.isNull(_cursorIndexOfSourcemid) && _cursor.isNull(_cursorIndexOfSourcelow)) {
                            _tmpStorableAdSource = null;
                        } else {
                            final String _tmpHigh;
                            if (_cursor.isNull(_cursorIndexOfSourcehigh)) {
                                _tmpHigh = null;
                            } else {
                                _tmpHigh = _cursor.getString(_cursorIndexOfSourcehigh);
                            }
                            final String _tmpMid;
                            if (_cursor.isNull(_cursorIndexOfSourcemid)) {
                                _tmpMid = null;
                            } else {
                                _tmpMid = _cursor.getString(_cursorIndexOfSourcemid);
                            }
                            final String _tmpLow;
                            if (_cursor.isNull(_cursorIndexOfSourcelow)) {
                                _tmpLow = null;
                            } else {
                                _tmpLow = _cursor.getString(_cursorIndexOfSourcelow);
                            }
                            _tmpStorableAdSource = new StorableAdSource(_tmpHigh, _tmpMid, _tmpLow);
                        }
                        final AdMediaLists _tmpAdMediaLists;
                        // The tracker is present as soon as any one of its ten columns is
                        // non-NULL. In that case all ten columns are converted.
                        if (_cursor.isNull(_cursorIndexOfTrackerimpression) && _cursor.isNull(_cursorIndexOfTrackerrewardClick) && _cursor.isNull(_cursorIndexOfTrackerrewardImpression) && _cursor.isNull(_cursorIndexOfTrackerskip) && _cursor.isNull(_cursorIndexOfTrackeradReward) && _cursor.isNull(_cursorIndexOfTrackervideoStart) && _cursor.isNull(_cursorIndexOfTrackervideo1stQuartile) && _cursor.isNull(_cursorIndexOfTrackervideoMidpoint) && _cursor.isNull(_cursorIndexOfTrackervideo3rdQuartile) && _cursor.isNull(_cursorIndexOfTrackervideoEnd)) {
                            _tmpAdMediaLists = null;
                        } else {
                            final String _tmpImpressionJson;
                            if (_cursor.isNull(_cursorIndexOfTrackerimpression)) {
                                _tmpImpressionJson = null;
                            } else {
                                _tmpImpressionJson = _cursor.getString(_cursorIndexOfTrackerimpression);
                            }
                            final String[] _tmpImpression;
                            // fromJson receives the raw column text, or null for a NULL column. If
                            // it returns null, the whole getAll call fails with
                            // IllegalStateException, not just this row.
                            _tmpImpression = arrayConverter.fromJson(_tmpImpressionJson);
                            if (_tmpImpression == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String _tmpRewardClickJson;
                            if (_cursor.isNull(_cursorIndexOfTrackerrewardClick)) {
                                _tmpRewardClickJson = null;
                            } else {
                                _tmpRewardClickJson = _cursor.getString(_cursorIndexOfTrackerrewardClick);
                            }
                            final String[] _tmpRewardClick;
                            // The same non-null rule applies to each of the remaining nine lists
                            // in turn, so the first null result stops the read.
                            _tmpRewardClick = arrayConverter.fromJson(_tmpRewardClickJson);
                            if (_tmpRewardClick == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String _tmpRewardImpressionJson;
                            if (_cursor.isNull(_cursorIndexOfTrackerrewardImpression)) {
                                _tmpRewardImpressionJson = null;
                            } else {
                                _tmpRewardImpressionJson = _cursor.getString(_cursorIndexOfTrackerrewardImpression);
                            }
                            final String[] _tmpRewardImpression;
                            _tmpRewardImpression = arrayConverter.fromJson(_tmpRewardImpressionJson);
                            if (_tmpRewardImpression == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String _tmpSkipJson;
                            if (_cursor.isNull(_cursorIndexOfTrackerskip)) {
                                _tmpSkipJson = null;
                            } else {
                                _tmpSkipJson = _cursor.getString(_cursorIndexOfTrackerskip);
                            }
                            final String[] _tmpSkip;
                            _tmpSkip = arrayConverter.fromJson(_tmpSkipJson);
                            if (_tmpSkip == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String _tmpAdRewardJson;
                            if (_cursor.isNull(_cursorIndexOfTrackeradReward)) {
                                _tmpAdRewardJson = null;
                            } else {
                                _tmpAdRewardJson = _cursor.getString(_cursorIndexOfTrackeradReward);
                            }
                            final String[] _tmpAdReward;
                            _tmpAdReward = arrayConverter.fromJson(_tmpAdRewardJson);
                            if (_tmpAdReward == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String _tmpVideoStartJson;
                            if (_cursor.isNull(_cursorIndexOfTrackervideoStart)) {
                                _tmpVideoStartJson = null;
                            } else {
                                _tmpVideoStartJson = _cursor.getString(_cursorIndexOfTrackervideoStart);
                            }
                            final String[] _tmpVideoStart;
                            _tmpVideoStart = arrayConverter.fromJson(_tmpVideoStartJson);
                            if (_tmpVideoStart == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String _tmpVideo1stQuartileJson;
                            if (_cursor.isNull(_cursorIndexOfTrackervideo1stQuartile)) {
                                _tmpVideo1stQuartileJson = null;
                            } else {
                                _tmpVideo1stQuartileJson = _cursor.getString(_cursorIndexOfTrackervideo1stQuartile);
                            }
                            final String[] _tmpVideo1stQuartile;
                            _tmpVideo1stQuartile = arrayConverter.fromJson(_tmpVideo1stQuartileJson);
                            if (_tmpVideo1stQuartile == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String _tmpVideoMidpointJson;
                            if (_cursor.isNull(_cursorIndexOfTrackervideoMidpoint)) {
                                _tmpVideoMidpointJson = null;
                            } else {
                                _tmpVideoMidpointJson = _cursor.getString(_cursorIndexOfTrackervideoMidpoint);
                            }
                            final String[] _tmpVideoMidpoint;
                            _tmpVideoMidpoint = arrayConverter.fromJson(_tmpVideoMidpointJson);
                            if (_tmpVideoMidpoint == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String _tmpVideo3rdQuartileJson;
                            if (_cursor.isNull(_cursorIndexOfTrackervideo3rdQuartile)) {
                                _tmpVideo3rdQuartileJson = null;
                            } else {
                                _tmpVideo3rdQuartileJson = _cursor.getString(_cursorIndexOfTrackervideo3rdQuartile);
                            }
                            final String[] _tmpVideo3rdQuartile;
                            _tmpVideo3rdQuartile = arrayConverter.fromJson(_tmpVideo3rdQuartileJson);
                            if (_tmpVideo3rdQuartile == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String _tmpVideoEndJson;
                            if (_cursor.isNull(_cursorIndexOfTrackervideoEnd)) {
                                _tmpVideoEndJson = null;
                            } else {
                                _tmpVideoEndJson = _cursor.getString(_cursorIndexOfTrackervideoEnd);
                            }
                            final String[] _tmpVideoEnd;
                            _tmpVideoEnd = arrayConverter.fromJson(_tmpVideoEndJson);
                            if (_tmpVideoEnd == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            // By this point all ten arrays are non-null. A null tracker is only
                            // possible through the all-NULL check above.
                            _tmpAdMediaLists = new AdMediaLists(_tmpImpression, _tmpRewardClick, _tmpRewardImpression, _tmpSkip, _tmpAdReward, _tmpVideoStart, _tmpVideo1stQuartile, _tmpVideoMidpoint, _tmpVideo3rdQuartile, _tmpVideoEnd);
                        }
                        final StorableAdConfig _tmpStorableAdConfig;
                        // The config is present if any of its six columns, including those of the
                        // nested skip range and prompt, is non-NULL.
                        if (_cursor.isNull(_cursorIndexOfConfigcpi) && _cursor.isNull(_cursorIndexOfConfigaudioMuted) && _cursor.isNull(_cursorIndexOfConfigskipcountdown) && _cursor.isNull(_cursorIndexOfConfigskipdelay) && _cursor.isNull(_cursorIndexOfConfigpromptplayback) && _cursor.isNull(_cursorIndexOfConfigpromptdismiss)) {
                            _tmpStorableAdConfig = null;
                        } else {
                            final double _tmpCpi;
                            _tmpCpi = _cursor.getDouble(_cursorIndexOfConfigcpi);
                            final boolean _tmpAudioMuted;
                            final int _tmpAudioMutedValue;
                            _tmpAudioMutedValue = _cursor.getInt(_cursorIndexOfConfigaudioMuted);
                            _tmpAudioMuted = _tmpAudioMutedValue != 0;
                            final AdRange _tmpAdRange;
                            // The nested range is null only when both of its columns are NULL,
                            // which matches how a null range is written.
                            if (_cursor.isNull(_cursorIndexOfConfigskipcountdown) && _cursor.isNull(_cursorIndexOfConfigskipdelay)) {
                                _tmpAdRange = null;
                            } else {
                                final int _tmpCountdown;
                                _tmpCountdown = _cursor.getInt(_cursorIndexOfConfigskipcountdown);
                                final int _tmpDelay;
                                _tmpDelay = _cursor.getInt(_cursorIndexOfConfigskipdelay);
                                _tmpAdRange = new AdRange(_tmpCountdown, _tmpDelay);
                            }
                            final StorableAdPrompt _tmpStorableAdPrompt;
                            // The prompt follows the same rule: it is null only when both prompt
                            // columns are NULL.
                            if (_cursor.isNull(_cursorIndexOfConfigpromptplayback) && _cursor.isNull(_cursorIndexOfConfigpromptdismiss)) {
                                _tmpStorableAdPrompt = null;
                            } else {
                                final boolean _tmpPlayback;
                                final int _tmpPlaybackValue;
                                _tmpPlaybackValue = _cursor.getInt(_cursorIndexOfConfigpromptplayback);
                                _tmpPlayback = _tmpPlaybackValue != 0;
                                final boolean _tmpDismiss;
                                final int _tmpDismissValue;
                                _tmpDismissValue = _cursor.getInt(_cursorIndexOfConfigpromptdismiss);
                                _tmpDismiss = _tmpDismissValue != 0;
                                _tmpStorableAdPrompt = new StorableAdPrompt(_tmpPlayback, _tmpDismiss);
                            }
                            // The constructor takes its arguments as cpi, skip, prompt,
                            // audioMuted, which differs from the column order, so match arguments
                            // by name when editing.
                            _tmpStorableAdConfig = new StorableAdConfig(_tmpCpi, _tmpAdRange, _tmpStorableAdPrompt, _tmpAudioMuted);
                        }
                        final AdTimingInfo _tmpAdTimingInfo;
                        // The auction is present if any of its three columns is non-NULL. Since
                        // writing always binds both numbers, a stored auction normally has them
                        // set.
                        if (_cursor.isNull(_cursorIndexOfAuctionbidCpi) && _cursor.isNull(_cursorIndexOfAuctionbidCpm) && _cursor.isNull(_cursorIndexOfAuctionplatform)) {
                            _tmpAdTimingInfo = null;
                        } else {
                            final double _tmpBidCpi;
                            _tmpBidCpi = _cursor.getDouble(_cursorIndexOfAuctionbidCpi);
                            final int _tmpBidCpm;
                            _tmpBidCpm = _cursor.getInt(_cursorIndexOfAuctionbidCpm);
                            final String _tmpPlatform;
                            if (_cursor.isNull(_cursorIndexOfAuctionplatform)) {
                                _tmpPlatform = null;
                            } else {
                                _tmpPlatform = _cursor.getString(_cursorIndexOfAuctionplatform);
                            }
                            // platform may be null inside a non-null auction.
                            _tmpAdTimingInfo = new AdTimingInfo(_tmpBidCpi, _tmpBidCpm, _tmpPlatform);
                        }
                        final AdDestinations _tmpAdDestinations;
                        // The target is rebuilt only if at least one of its three strings is
                        // stored. Any of the three may still be null individually.
                        if (_cursor.isNull(_cursorIndexOfTargetAppstoreId) && _cursor.isNull(_cursorIndexOfTargetAppiconUrl) && _cursor.isNull(_cursorIndexOfTargetAppstoreName)) {
                            _tmpAdDestinations = null;
                        } else {
                            final String _tmpAppstoreId;
                            if (_cursor.isNull(_cursorIndexOfTargetAppstoreId)) {
                                _tmpAppstoreId = null;
                            } else {
                                _tmpAppstoreId = _cursor.getString(_cursorIndexOfTargetAppstoreId);
                            }
                            final String _tmpAppiconUrl;
                            if (_cursor.isNull(_cursorIndexOfTargetAppiconUrl)) {
                                _tmpAppiconUrl = null;
                            } else {
                                _tmpAppiconUrl = _cursor.getString(_cursorIndexOfTargetAppiconUrl);
                            }
                            final String _tmpAppstoreName;
                            if (_cursor.isNull(_cursorIndexOfTargetAppstoreName)) {
                                _tmpAppstoreName = null;
                            } else {
                                _tmpAppstoreName = _cursor.getString(_cursorIndexOfTargetAppstoreName);
                            }
                            _tmpAdDestinations = new AdDestinations(_tmpAppstoreId, _tmpAppiconUrl, _tmpAppstoreName);
                        }
                        final StorableAdAsset _tmpStorableAdAsset;
                        // The asset is present if any of its three columns is non-NULL. A written
                        // asset always has isMissing set.
                        if (_cursor.isNull(_cursorIndexOfAssetisMissing) && _cursor.isNull(_cursorIndexOfAssetcontentPath) && _cursor.isNull(_cursorIndexOfAssetassetPath)) {
                            _tmpStorableAdAsset = null;
                        } else {
                            final boolean _tmpIsMissing;
                            final int _tmpIsMissingValue;
                            _tmpIsMissingValue = _cursor.getInt(_cursorIndexOfAssetisMissing);
                            _tmpIsMissing = _tmpIsMissingValue != 0;
                            final String _tmpContentPath;
                            if (_cursor.isNull(_cursorIndexOfAssetcontentPath)) {
                                _tmpContentPath = null;
                            } else {
                                _tmpContentPath = _cursor.getString(_cursorIndexOfAssetcontentPath);
                            }
                            final String _tmpAssetPath;
                            if (_cursor.isNull(_cursorIndexOfAssetassetPath)) {
                                _tmpAssetPath = null;
                            } else {
                                _tmpAssetPath = _cursor.getString(_cursorIndexOfAssetassetPath);
                            }
                            _tmpStorableAdAsset = new StorableAdAsset(_tmpIsMissing, _tmpContentPath, _tmpAssetPath);
                        }
                        // The argument order differs from the column order: the six nested objects
                        // come before campaignId and isOutdated.
                        _result.add(new StorableAdvertising(_tmpId,_tmpType,_tmpContentType,_tmpDuration,_tmpStorableAdSource,_tmpAdMediaLists,_tmpStorableAdConfig,_tmpAdTimingInfo,_tmpAdDestinations,_tmpStorableAdAsset,_tmpCampaignId,_tmpIsOutdated));
                    }
                    // The list is returned only after every row is built. The cursor and query are
                    // freed in finally whether or not reading succeeds.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByIds(List<String> ids, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM StorableAdvertising WHERE id IN (");
                // For example, three ids give "DELETE FROM StorableAdvertising WHERE id IN
                // (?,?,?)". An empty list gives "IN ()", which SQLite accepts and which matches no
                // rows.
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // The statement is compiled for this list size only and is not shared across
                // calls.
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                // SQLite bind positions start at 1, so the first id fills the first placeholder.
                int _argIndex = 1;
                for (String _item : ids) {
                    // A null id binds NULL, which never equals any id under SQL comparison, so it
                    // deletes nothing. Duplicate ids simply match the same row.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The ids are bound before the transaction starts, and only the execution runs
                // inside it. An exception skips setTransactionSuccessful, so the delete is rolled
                // back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    protected RoomDatabase getRoomDatabase() {
        return database;
    }
}
