package com.example.inovativetranslator.View.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Fragments are created up front and kept here, so createFragment hands back the same instance
     * every time.
     */
    val fragmentList: MutableList<Pair<Fragment, String>> = ArrayList()
    /**
     * Appends without notifying the adapter, so pages should be added before the adapter is
     * attached.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(Pair(fragment, title))
    }
    // Function to get the title at a specific position
    fun getPageTitle(position: Int): CharSequence {
        return fragmentList[position].second
    }
    override fun containsItem(itemId: Long): Boolean {
        return itemId in 0 until itemCount
    }

    // Returns the Fragment stored at the given position.
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position].first
    }
    override fun getItemCount(): Int {
        return fragmentList.size
    }
    // Returns a unique identifier for the Fragment at the given position.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }




}
