/*
 * Room row of the audio-icon ad script; Room assigns idAuto on insert.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ik_sdk_audio_icon")
class IKSdkAudioIconDto(@PrimaryKey(autoGenerate = true) var idAuto: Int = 0) : IKSdkBaseDto()
