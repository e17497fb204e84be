package com.dortalor.android.sdk.core

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.google.gson.reflect.TypeToken

/** The JSON form of sdk_data_o_lc: the stored default open-ad entries. */
class OenDataLocalType : TypeToken<ArrayList<IKSdkDataOpLocalDto>>()
