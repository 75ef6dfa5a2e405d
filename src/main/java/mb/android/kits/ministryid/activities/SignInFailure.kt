/*
 * Shows the screen users see after a Ministry ID sign-in fails, with the church's logo and name in
 * a failure message. From here the user can either close the screen or go to the
 * username-and-password linking screen. Two route strings, one for success and one for failure,
 * arrive as intent extras. They are kept across recreation and passed on unchanged to the next
 * screen.
 */
package mb.android.kits.ministryid.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivitySccrmSigninFailureMinidBinding
import mb.android.kits.ministryid.network.HttpUtility
import mb.android.kits.ministryid.widgets.ImageLoaderUtil

class SignInFailure : AppCompatActivity() {
    private var binding: ActivitySccrmSigninFailureMinidBinding? = null
    /**
     * Set in onCreate before any click listener exists, so the handlers never see them
     * uninitialized.
     */
    lateinit var loadActivityFailure: String
    lateinit var loadActivitySuccess: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySccrmSigninFailureMinidBinding.inflate(LayoutInflater.from(this))
        binding?.also {
            setContentView(it.root)
            supportActionBar?.hide()
            // Opaque status bar drawn in the Ministry ID background color
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(this@SignInFailure, R.color.backgroundMinId)
            }
            // A missing extra becomes an empty string, so the lateinit fields are always assigned.
            loadActivityFailure = intent.getStringExtra("INTENT_LOAD_ACTIVITY_FAILURE") ?: ""
            loadActivitySuccess = intent.getStringExtra("INTENT_LOAD_ACTIVITY_SUCCESS") ?: ""

            showChurchLogo()
            // These views are nullable in the binding, so a layout without one of them simply gets
            // no listener.
            it.ministryoneClose?.setOnClickListener { finish() }
            it.closeBtn?.setOnClickListener { finish() }
            it.signInWithCredBtn?.setOnClickListener { loadSignInWithCredentials() }
        }
    }

    private fun loadSignInWithCredentials() {
        val intent = Intent(this, LinkUsingUsernameAndPassword::class.java)
        // NO_HISTORY drops the credentials screen from the back stack once it is left, and the
        // finish() below removes this screen too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.putExtra("INTENT_LOAD_ACTIVITY_SUCCESS", loadActivitySuccess)
        intent.putExtra("INTENT_LOAD_ACTIVITY_FAILURE", loadActivityFailure)
        startActivity(intent)
        // Zero animation IDs make the screen switch without a transition.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("INTENT_LOAD_ACTIVITY_FAILURE", loadActivityFailure)
        outState.putString("INTENT_LOAD_ACTIVITY_SUCCESS", loadActivitySuccess)
        super.onSaveInstanceState(outState)

    }
    /**
     * This runs after onCreate, so saved values replace the ones read from the intent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        loadActivityFailure = savedInstanceState.getString("INTENT_LOAD_ACTIVITY_FAILURE") ?: ""
        loadActivitySuccess = savedInstanceState.getString("INTENT_LOAD_ACTIVITY_SUCCESS") ?: ""
    }

    private fun showChurchLogo() {
        val churchLogo = HttpUtility.getSCCRMChurchLogoUrl()
        val churchName = HttpUtility.getSCCRMChurchName()
        binding?.churchImage?.let { ImageLoaderUtil.loadImageIntoView(churchLogo, it, churchName) }
        binding?.description?.text = getString(R.string.sign_up_failure_description, churchName)
    }
}
