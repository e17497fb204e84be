/*
 * Holds tracking URL lists, one for each kind of ad event; the empty companion object is a place
 * for extension functions.
 */
package io.tormera.sdk

data class AdvertisingTracker(

    val impression: List<String>,
    val rewardClick: List<String>,
    val rewardImpression: List<String>,
    val skip: List<String>,
    val adReward: List<String>,
    val videoStart: List<String>,
    val video1stQuartile: List<String>,
    val videoMidpoint: List<String>,
    val video3rdQuartile: List<String>,
    val videoEnd: List<String>
) {
    companion object
}
