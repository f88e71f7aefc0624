package br.com.belvaza.mobile.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation.MainNavigator

class HomeFragmentAdapter(
    fragment: HomeFragment,
    private val navigation: MainNavigator) : FragmentStateAdapter(fragment) {

    /**
     * Position 0 shows the trip, any other position the events; getItemCount
     * limits this to two pages.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) {
            navigation.getTravelFragment()
        } else {
            navigation.getEventListFragment()
        }

    override fun getItemCount(): Int = 2
}
