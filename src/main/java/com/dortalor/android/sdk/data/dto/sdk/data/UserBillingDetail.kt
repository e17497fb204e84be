package com.dortalor.android.sdk.data.dto.sdk.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A purchase order and the date its benefit ends. */
@Entity(tableName = "ik_sdk_user_billing_config")
data class UserBillingDetail(@PrimaryKey val orderId: String, val endDate: String)
