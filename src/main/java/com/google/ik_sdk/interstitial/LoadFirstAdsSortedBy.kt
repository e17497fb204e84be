package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/** The first ad's "nfx" adapters in load order: lowest priority value first. */
internal val LoadFirstAdsSortedBy1: Comparator<IKAdapterDto> = compareBy { it.priority }

/** The first ad's "start" adapters in load order: lowest priority value first. */
internal val LoadFirstAdsSortedBy2: Comparator<IKAdapterDto> = compareBy { it.priority }
