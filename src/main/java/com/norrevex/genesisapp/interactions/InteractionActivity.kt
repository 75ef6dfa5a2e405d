/*
 * Shows one interaction by its id. start puts the id in the intent, and onCreate reads it and
 * places InteractionFragment for that id. The options menu watches the activity's view model, so
 * the edit action is visible only while the loaded interaction allows editing. Choosing edit sets
 * a refresh flag on the view model and opens the edit screen. When this screen resumes, the flag
 * is cleared and the interaction is reloaded once.
 */
package com.norrevex.genesisapp.interactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.utils.setItemsTextColor

class InteractionActivity : GenesisBaseActivity() {

    val viewmodel: InteractionViewModel by viewModels()
    var interactionId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interactions)

        // A missing extra gives 0L rather than null, so interactionId is set from here on and the
        // fragment is added, with id 0 if none was passed.
        interactionId = intent.extras?.getLong(INTERACTION_ID_KEY, 0L) ?: 0L

        setupToolbarWithTitle(getString(R.string.interaction), true)

        interactionId?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameContainer, InteractionFragment.newInstance(it))
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_interaction, menu)
        menu.setItemsTextColor(Config.themeColors.textColor)
        // Each new interaction value shows or hides the edit item according to its canEdit.
        viewmodel.interaction.observe(this, Observer {
                    menu.findItem(R.id.actionViewInteractionEdit).isVisible = it.canEdit
                })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionViewInteractionEdit -> {
                openEditInteraction()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openEditInteraction() {
        viewmodel.refreshOnResume = true
        // Passes the current value, which is null if nothing has loaded yet, so the edit screen
        // then gets no interaction.
        AddEditInteractionActivity.start(this, InteractionViewType.edit, viewmodel.interaction.value)
    }

    companion object {

        const val INTERACTION_ID_KEY = "interactionId"

        fun start(context: Context, interactionId: Long) {
            val intent = Intent(context, InteractionActivity::class.java)
            intent.putExtra(INTERACTION_ID_KEY, interactionId)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before reloading, so one trip to the edit screen causes exactly one
        // refresh.
        if (viewmodel.refreshOnResume) {
            viewmodel.refreshOnResume = false
            interactionId?.let {
                viewmodel.refresh(it)
            }
        }
    }
}
