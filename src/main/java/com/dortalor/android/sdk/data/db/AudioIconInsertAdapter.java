/*
 * Maps one IKSdkAudioIconDto onto an INSERT OR REPLACE into ik_sdk_audio_icon for Room. Room takes
 * the SQL from createQuery and then calls bind for each entity, which fills the five placeholders
 * in column order. Nullable scalars become NULL, and the adapters list is turned into one string
 * by a converter reached through the held dao.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto;

public final class AudioIconInsertAdapter extends EntityInsertionAdapter<IKSdkAudioIconDto> {
    /**
     * Held only so bind can reach the list converter that turns adapters into text.
     */
    public final IKSdkDbDAO_Impl dao;

    public AudioIconInsertAdapter(IKSdkDbDAO_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif(?, 0) turns an idAuto of 0 into NULL, so a DTO with id 0 writes no explicit key,
        // while any other id is written as given and replaces a conflicting row.
        return "INSERT OR REPLACE INTO `ik_sdk_audio_icon` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, IKSdkAudioIconDto value) {
        statement.bindLong(1, value.getIdAuto());
        if (value.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getLoadMode());
        }
        if (value.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, value.getMaxQueue().intValue());
        }
        if (value.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getLabel());
        }
        // A null result from the converter is bound as NULL instead of being passed to bindString.
        String adaptersValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromList(value.getAdapters());
        if (adaptersValue == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, adaptersValue);
        }
    }
}
