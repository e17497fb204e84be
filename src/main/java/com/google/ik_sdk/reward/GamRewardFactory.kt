/*
 * Singleton supplier that builds a new RewardGam on every invoke, typed as Any.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.mediation.gam.RewardGam

import kotlin.jvm.functions.Function0

object GamRewardFactory : Function0<Any> { override fun invoke(): Any = RewardGam() }
