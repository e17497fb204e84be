package com.dortalor.android.sdk.core

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.google.gson.reflect.TypeToken

/** The JSON form of purchase_user_ignore: a list of purchases. */
class ListUserType : TypeToken<ArrayList<UserBillingDetail>>()
