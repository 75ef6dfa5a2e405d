/*
 * Shows one group's details. start() puts the name, id and join flag into the intent, and onCreate
 * reads them and shows the passed name at once. It then asks the view model to load the group and
 * retitles the toolbar when the data arrives. The show-map and hide-map menu items follow the view
 * model's visibility flags, and taps on them go back to the view model.
 */
package com.norrevex.genesisapp.groups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.utils.setItemsTextColor

class GroupDetailsActivity : GenesisBaseActivity() {

    private val viewmodel: GroupDetailsViewModel by viewModels()

    companion object {
        fun start(      context: Context, name: String, groupId: Long, fromGroupsToJoin: Boolean = false) {
            val intent = Intent(context, GroupDetailsActivity::class.java)
            intent.putExtra(GroupDetailsFragment.argGroupName, name)
            intent.putExtra(GroupDetailsFragment.argGroupId, groupId)
            intent.putExtra(GroupDetailsFragment.argFromGroupsToJoin, fromGroupsToJoin)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_details)

        val name = intent.extras?.getString(GroupDetailsFragment.argGroupName)
        // getLong returns 0 when the key is absent, so this throw fires only when the intent has
        // no extras at all.
        val groupId = intent.extras?.getLong(GroupDetailsFragment.argGroupId) ?: throw IllegalArgumentException("Missing groupId.")
        val fromGroupsToJoin = intent.extras?.getBoolean(GroupDetailsFragment.argFromGroupsToJoin)

        if (name != null)  setupToolbarWithTitle(name, true)
        viewmodel.refresh(groupId)

        // Once the group loads, the loaded name replaces the title passed in, and the title goes
        // blank if the group or its name is null.
        viewmodel.group.observe(this) { group ->
            val name  = group?.run { first?.group?.name } ?: ""
            setupToolbarWithTitle(name, true)
        }

        val fragment = GroupDetailsFragment.newInstance(groupId, fromGroupsToJoin ?: false, showHeader = false)
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.frameContainer, fragment)
        ft.commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group_details, menu)

        menu.setItemsTextColor(Config.themeColors.textColor)

        // Visibility is not fixed here: each map item follows its own LiveData flag, so the view
        // model decides which of the two actions shows.
        viewmodel.showMapVisible.observe(this) {
            val showItem = menu.findItem(R.id.actionShowMap)
            showItem.isVisible = it
        }

        viewmodel.hideMapVisible.observe(this) {
            val hideItem = menu.findItem(R.id.actionHideMap)
            hideItem.isVisible = it
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both map actions are handled here and return true, while any other id falls through to
        // the base handler.
        when (item.itemId) {
            R.id.actionShowMap -> viewmodel.showMapClicked()
            R.id.actionHideMap -> viewmodel.hideMapClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
