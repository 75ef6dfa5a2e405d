/*
 * Shows one person's details, starting from either a uid or a Person passed in the launching
 * intent. onCreate puts a ViewPersonFragment built from whichever was given into the frame
 * container, and retitles the toolbar whenever the view model's member changes. The view model's
 * editType decides whether the edit menu item shows and what it says. Choosing edit sets
 * refreshOnResume, so onResume reloads the person after the edit screen returns.
 * onSaveInstanceState keeps the uid and person so onCreate can read them back if the intent
 * carries no extras.
 */
package com.norrevex.genesisapp.people

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.people.ViewPersonViewModel.EditType
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.utils.setItemsTextColor
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.session.entities.SessionMetadata

class ViewPersonActivity : GenesisBaseActivity() {
    companion object {
        const val argUserId = "userId"
        const val argPerson = "person"

        /**
         * Launches by uid only, so the screen starts with no Person and must rely on the uid.
         */
        fun start(context: Context, uid: Long) {
            val starter = Intent(context, ViewPersonActivity::class.java)
                .putExtra(argUserId, uid)

            context.startActivity(starter)
        }

        fun start(context: Context, person: Person) {
            val starter = Intent(context, ViewPersonActivity::class.java)
                .putExtra(argPerson, person)

            context.startActivity(starter)
        }
    }

    val viewmodel: ViewPersonViewModel by viewModels()

    var userId: Long? = null
    var person: Person? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_person)

        // Intent extras win over saved state; savedInstanceState is only read when the intent has
        // no extras at all.
        val args = intent.extras ?: savedInstanceState
        // -1 marks a missing uid and maps to null; for example, a start(context, person) launch
        // puts no uid, reads -1 and leaves userId null.
        userId = args?.getLong(argUserId, -1)
            .takeIf { it != -1L }
        person = (intent.extras ?: savedInstanceState)?.getParcelable(argPerson)

        // Uses the generic view-member title until a name is known from the passed Person or from
        // loaded data.
        setupToolbarWithTitle(person?.fullDisplayName() ?: getString(R.string.viewMember, SessionMetadata.displayTermMember()), true)

        // Set fragments
        if (person != null) {
            // When both are present, the Person takes precedence over the uid.
            supportFragmentManager.beginTransaction().replace(R.id.frameContainer, ViewPersonFragment.newInstance(person!!)).commit()
        } else if (userId != null) {
            supportFragmentManager.beginTransaction().replace(R.id.frameContainer, ViewPersonFragment.newInstance(userId!!)).commit()
        } else {
            // Neither a uid nor a Person leaves nothing to show, so creation fails outright.
            throw RuntimeException("Missing uid or person.")
        }

        // Set viewmodel
        viewmodel.member.observe(this) {
            setupToolbarWithTitle(it.fullDisplayName(), true)
        }
    }


    override fun onResume() {
        super.onResume()

        // Refresh data if requested
        if (viewmodel.refreshOnResume) {
            viewmodel.refreshOnResume = false
            ((userId) ?: person?.userId?.toLong())?.let { viewmodel.refresh(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null values are saved, matching how onCreate treats a missing uid (-1) and a
        // missing person.
        userId?.let { outState.putLong(argUserId, it) }
        person?.let { outState.putParcelable(argPerson, it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_person, menu)

        // Updates the item again on every editType change, since that value arrives only after the
        // person loads.
        viewmodel.editType.observe(this) {
            val item = menu.findItem(R.id.actionViewPersonEdit)
            // viewOnly hides the item, while editable and proposeEdit show it with their own
            // labels.
            item.isVisible = it != EditType.viewOnly
            item.title = when (it) {
                ViewPersonViewModel.EditType.viewOnly, null -> ""
                ViewPersonViewModel.EditType.editable -> getString(R.string.edit)
                ViewPersonViewModel.EditType.proposeEdit -> getString(R.string.proposeEdit)
            }

            // Text color is applied again after each change to the title.
            menu.setItemsTextColor(Config.themeColors.textColor)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.actionViewPersonEdit) {
            openEditPerson()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun openEditPerson() {
        viewmodel.refreshOnResume = true // Reload data upon return
        // member.value is null until the first successful load.
        AddEditPersonActivity.start(this, AddEditPersonActivity.Type.edit, viewmodel.member.value)
    }
}
