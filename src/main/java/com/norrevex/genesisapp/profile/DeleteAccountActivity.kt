/*
 * Confirms account deletion. Cancel finishes with RESULT_CANCELED, while Confirm sends a
 * DeleteAccountRequest through MinistryOneService on the application coroutine scope. On success
 * it finishes with RESULT_OK and opens DeleteAccountProcessingActivity. On an exception it logs
 * the error, re-enables the button and shows a toast.
 */
package com.norrevex.genesisapp.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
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

        findViewById<View>(R.id.deleteAccountConfirm).setOnClickListener { confirm ->
            confirm.isEnabled = false
            GenesisAppApplication.getInstance().appScope.launch {
                val userSession = UserSession.load(GenesisAppApplication.getInstance())
                // An id of zero or below counts as absent, so a personID of 0 is sent as a null
                // ETPersonId rather than "0"; the SCCRM uid on the next line follows the same
                // rule.
                val easyTitheUserId = if (userSession.personID > 0) userSession.personID else null
                val sccrmUserId = if (sccrmSettings.currentUserUID > 0) sccrmSettings.currentUserUID else null
                // A failure keeps this screen and says so; the processing screen follows only a
                // request the server took.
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
                    // The coroutine may run off the main thread, so the button and toast updates
                    // are posted back to it.
                    runOnUiThread {
                        confirm.isEnabled = true
                        Toast.makeText(this@DeleteAccountActivity, R.string.delete_account_failed, Toast.LENGTH_LONG).show()
                    }
                    return@launch
                }
                // The request runs in the application scope, so leaving this screen does not
                // cancel it.
                runOnUiThread {
                    // The result is set before finish so the caller sees RESULT_OK, and the
                    // processing screen is then started from this finishing activity.
                    setResult(RESULT_OK)
                    finish()
                    startActivity(Intent(this@DeleteAccountActivity, DeleteAccountProcessingActivity::class.java))
                }
            }
        }
    }

}
