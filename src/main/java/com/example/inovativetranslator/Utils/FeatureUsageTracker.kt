/*
 * Counts distinct feature names in memory; once three different names are marked,
 * hasUsedRequiredFeatures returns true until resetFeatures empties the set.
 */
package com.example.inovativetranslator.Utils

object FeatureUsageTracker {

    private val requiredFeatureCount = 3

    fun hasUsedRequiredFeatures(): Boolean {
        return usedFeatures.size >= requiredFeatureCount
    }
    private val usedFeatures = mutableSetOf<String>()

    fun markFeatureAsUsed(feature: String) {
        if (!usedFeatures.contains(feature))
            usedFeatures.add(feature)
    }

    fun resetFeatures() {
        usedFeatures.clear()
    }
}
