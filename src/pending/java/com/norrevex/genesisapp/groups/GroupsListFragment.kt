package com.norrevex.genesisapp.groups

import mb.android.kits.kmm.shared.config.pages.TabType

fun TabType.GroupsTab.toFragmentType(): GroupsListFragment.Type {
    return when (this) {
        is TabType.GroupsTab.AllGroups -> GroupsListFragment.Type.allGroups
        is TabType.GroupsTab.MyGroups -> GroupsListFragment.Type.myGroups
    }
}

/**
 * Fixed numeric tag for each tab kind; the two kinds must keep distinct values.
 */
fun TabType.GroupsTab.toFragmentTag(): Long {
    return when (this) {
        is TabType.GroupsTab.AllGroups -> 35L
        is TabType.GroupsTab.MyGroups -> 33L
    }
}
