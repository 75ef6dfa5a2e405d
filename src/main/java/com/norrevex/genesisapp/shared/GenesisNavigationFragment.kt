/*
 * Lets a fragment push another fragment into its host activity's frameContainer, change the host
 * toolbar, and register itself as the host's current fragment when it is shown. Each step does
 * nothing when the host is not of the activity type it casts to.
 */
package com.norrevex.genesisapp.shared

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.navigation.GenesisNavigationActivity
import com.norrevex.genesisapp.navigation.GenesisNavigationActivityKt

/**
 * This is a simple fragment wrapper that enables the facility to perform navigation
 * calls from within a fragment.
 */
open class GenesisNavigationFragment : GenesisBaseFragment() {

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        (activity as? GenesisNavigationActivityKt)?.setCurrentFragment(this)
    }

    fun navigateToFragment(fragment: GenesisBaseFragment, tag: String) {
        // Returns without effect when the fragment is detached.
        val genesisActivity = activity ?: return
        val navigationGenesisActivity = genesisActivity as? GenesisNavigationActivity
        val current = navigationGenesisActivity?.currentFragment
        navigationGenesisActivity?.currentFragment = fragment
        val transaction = genesisActivity.supportFragmentManager.beginTransaction()
        if (null != current) {
            // The previous fragment is hidden, not removed, so its state survives. Popping the
            // back stack entry added below undoes this transaction and shows it again.
            transaction.hide(current)
        }
        transaction.add(R.id.frameContainer, fragment, tag).addToBackStack(tag).commit()
    }

    fun configureToolbar(showToolbar: Boolean, showTabs: Boolean) = (activity as? GenesisNavigationActivityKt)?.configureToolbar(showToolbar, showTabs)
}
