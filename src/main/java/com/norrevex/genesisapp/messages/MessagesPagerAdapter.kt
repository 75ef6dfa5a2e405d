/*
 * Supplies the two tabs of a view pager, with titles and fragments chosen by position.
 */
package com.norrevex.genesisapp.messages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MessagesPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Any position other than 0 gets the second tab, so titles stay matched to getItem.
        return if (position == 0) "Unread" else "Received"
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            UnreadMessagesFragment()
        } else {
            MessagesFragment()
        }
    }
}
