/*
 * Shows the groups a given person belongs to. start copies the list type, display name and group
 * ids into the intent, using the fragment's own argument keys. onCreate reads them back to title
 * the toolbar and hands the type and ids to a GroupsListFragment.
 */
package com.norrevex.genesisapp.groups

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.GenesisBaseActivity

import mb.android.kits.sccrm.directory.net.response.GetPersonResponse
import mb.android.kits.sccrm.session.SccrmOrg

class GroupsListActivity : GenesisBaseActivity() {

    companion object {
        const val argName = "name"

        fun start(
            context: Context,
            type: GroupsListFragment.Type,
            member: GetPersonResponse.Data
        ) {
            val intent = Intent(context, GroupsListActivity::class.java)
            intent.putExtra(GroupsListFragment.argType, type)
            intent.putExtra(argName, member.fullDisplayName())
            // The directory group is dropped so it never appears in the person's list; each id is
            // widened to Long so it can be compared with directoryGroupId.
            intent.putExtra(GroupsListFragment.argGroupIds, member.groupIds().filter {
                it.toLong() != SccrmOrg.directoryGroupId()
            }.toIntArray())
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_view_person)

        val type: GroupsListFragment.Type? =
            intent.extras?.getSerializable(GroupsListFragment.argType) as? GroupsListFragment.Type
        val name: String? = intent.extras?.getString(argName)
        val groupIds: IntArray? = intent.extras?.getIntArray(GroupsListFragment.argGroupIds)

        // With a name, the title names the person; without one, it falls back to the generic
        // groups title.
        val title = name?.let { getString(R.string.membersGroups, name) } ?: getString(R.string.groups)

        setupToolbarWithTitle(title, true)
        // Both extras are required; start always sets them, so the throw fires only when the
        // activity is launched by some other route.
        if (type != null && groupIds != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameContainer, GroupsListFragment.newInstance(type, groupIds.toList()))
                .commit()
        } else {
            throw RuntimeException("Missing type or groupIds.")
        }
    }
}
