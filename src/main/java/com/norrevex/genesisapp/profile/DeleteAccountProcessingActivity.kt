/*
 * Shown after a deletion request succeeds; its only action, Close, finishes the screen without
 * setting a result or starting anything.
 */
package com.norrevex.genesisapp.profile

import android.os.Bundle
import android.view.View
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.GenesisBaseActivity

class DeleteAccountProcessingActivity : GenesisBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account_processing)

        findViewById<View>(R.id.deleteAccountProcessingClose).setOnClickListener {
            finish()
        }
    }

}
