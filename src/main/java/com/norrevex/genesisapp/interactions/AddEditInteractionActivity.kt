/*
 * Opens the screen for assigning, editing or logging an interaction. A caller uses start to pack
 * the view type and an optional existing interaction into the intent. onCreate reads both back,
 * picks the toolbar title from the type and passes the same two values to
 * AddEditInteractionFragment inside frameContainer.
 */
package com.norrevex.genesisapp.interactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.GenesisBaseActivity

class AddEditInteractionActivity : GenesisBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_interaction)

        // The cast is to a non-null type, so launching without the type extra throws; start always
        // puts one in.
        val type = intent.extras?.getSerializable(argType) as InteractionViewType
        // Safe cast: a missing or null extra leaves editInteraction null, as when start is called
        // with its default.
        val editInteraction = intent.extras?.getSerializable(argEditInteraction) as? InteractionViewModel.Interaction

        val title = when (type) {
            InteractionViewType.assign -> getString(R.string.assignInteraction)
            InteractionViewType.edit -> getString(R.string.editInteraction)
            InteractionViewType.log -> getString(R.string.logInteraction)
            // The view type gets an empty toolbar title.
            InteractionViewType.view -> ""
        }

        setupToolbarWithTitle(title, true)

        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContainer, AddEditInteractionFragment.newInstance(type, editInteraction))
            .commit()
    }

    companion object {
        const val argType = "type"
        const val argEditInteraction = "editInteraction"

        fun start(context: Context, type: InteractionViewType, editInteraction: InteractionViewModel.Interaction? = null) {
            val intent = Intent(context, AddEditInteractionActivity::class.java)
            intent.putExtra(argType, type)
            intent.putExtra(argEditInteraction, editInteraction)
            context.startActivity(intent)
        }
    }
}
