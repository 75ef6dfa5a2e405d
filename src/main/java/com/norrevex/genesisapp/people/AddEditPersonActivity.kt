/*
 * Hosts the add or edit person screen. start packs the mode and an optional person into the
 * intent, and onCreate reads them back, titles the toolbar and places the form fragment.
 */
package com.norrevex.genesisapp.people

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse
import mb.android.kits.sccrm.session.entities.SessionMetadata

class AddEditPersonActivity : GenesisBaseActivity() {
    companion object {
        const val argType = "type"
        const val argEditMember = "editMember"
        /**
         * editMember stays null when adding; the mode travels as a serializable enum extra and the
         * person as a parcelable extra.
         */
        fun start(context: Context, type: Type, editMember: GetPersonResponse.Data? = null) {
            val intent = Intent(context, AddEditPersonActivity::class.java)
            intent.putExtra(argType, type)
            intent.putExtra(argEditMember, editMember)
            context.startActivity(intent)
        }
    }

    enum class Type { add, edit }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_person)

        val type = intent.extras?.getSerializable(argType) as Type
        val editMember = intent.extras?.getParcelable<GetPersonResponse.Data>(argEditMember)

        // Both titles fill the configured member term into their string resource, so only the verb
        // differs between modes.
        val title = when (type){
            Type.edit -> getString(R.string.editMember, SessionMetadata.displayTermMember())
            Type.add -> getString(R.string.createMember, SessionMetadata.displayTermMember())
        }
        setupToolbarWithTitle(title, true)

        // replace swaps out whatever fragment frameContainer holds, so the form fragment gets the
        // same mode and person that were read above.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContainer, AddEditPersonFragment.newInstance(type, editMember))
            .commit()
    }
}
