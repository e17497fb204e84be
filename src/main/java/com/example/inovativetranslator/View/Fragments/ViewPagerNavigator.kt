/*
 * Declares one operation, navigateToNextFragment with an Int position, for implementers to supply.
 */
package com.example.inovativetranslator.View.Fragments

interface ViewPagerNavigator {
    fun navigateToNextFragment(position: Int)
}
