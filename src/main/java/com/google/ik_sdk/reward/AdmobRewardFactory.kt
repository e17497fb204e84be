/*
 * Singleton supplier that builds a new RewardAdmob on every invoke, typed as Any.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.mediation.admob.RewardAdmob

import kotlin.jvm.functions.Function0

object AdmobRewardFactory : Function0<Any> { override fun invoke(): Any = RewardAdmob() }
