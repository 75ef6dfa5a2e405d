package com.norrevex.genesisapp.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.services.MinistryOneService
import com.norrevex.genesisapp.services.UserSession
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import kotlinx.coroutines.launch
import mb.android.kits.sccrm.session.SessionUser

class DeleteAccountActivity : GenesisBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)

        findViewById<View>(R.id.deleteAccountCancel).setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        findViewById<View>(R.id.deleteAccountConfirm).setOnClickListener {
            GenesisAppApplication.getInstance().appScope.launch {
                val userSession = UserSession.load(GenesisAppApplication.getInstance())
                // IDs of 0 or below mean no signed-in user for that service and are sent as null.
                val easyTitheUserId = if (userSession.personID > 0) userSession.personID else null
                val sccrmUserId = if (sccrmSettings.currentUserUID > 0) sccrmSettings.currentUserUID else null
                // Failures are only logged; the user has already been sent on to the processing
                // screen and gets no error.
                try {
                    MinistryOneService.deleteAccount(
                        DeleteAccountRequest(
                            churchOrgId = Config.projectConfig.settings.app.organizationId,
                            easyTitheToken = userToken,
                            easyTithePersonId = easyTitheUserId?.toString(),
                            sccrmToken = SessionUser.sessionId(),
                            sccrmUid = sccrmUserId?.toString()
                        )
                    )
                } catch (e: Exception) {
                    Logging.logException(e)
                }
            }
            // The request runs in the application scope, so finishing this activity does not
            // cancel it; finish happens before the request completes.
            setResult(RESULT_OK)
            finish()
            startActivity(Intent(this, DeleteAccountProcessingActivity::class.java))
        }
    }

}
