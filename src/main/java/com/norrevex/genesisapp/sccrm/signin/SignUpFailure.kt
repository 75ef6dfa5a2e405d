/*
 * Shows a sign-up failure screen that displays the organization's logo and a description naming
 * the organization, both taken from the project config. It offers two close controls that end the
 * activity and a button that opens the credentials sign-in screen. The screen view is tracked on
 * every resume. The gesture callbacks all return false, so none of them consumes a touch.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivitySccrmSignupFailureBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity

class SignUpFailure : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {
    private var binding: ActivitySccrmSignupFailureBinding? = null
    private var mDetector: GestureDetector? = null
    /**
     * Screen name passed to trackScreenView on each onResume.
     */
    var SCREEN_NAME = "SCCRM - Sign Up Failure"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySccrmSignupFailureBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        // Must run after the binding is inflated, because it writes into the binding's views; with
        // a null binding the safe calls would skip silently.
        showChurchLogo()
        demoAppSetup()
        binding?.closeBtn?.setOnClickListener { this@SignUpFailure.finish() }
        binding?.ministryoneClose?.setOnClickListener { finish() }
        binding?.credentialsBtn?.setOnClickListener { navigateToSignInWithCredentials() }
    }

    private fun navigateToSignInWithCredentials() {
        val signInWithCredentialsIntent = Intent(this, SignInWithCredentialsActivity::class.java)
        // FLAG_ACTIVITY_NO_HISTORY keeps the credentials screen out of the back stack once the
        // user navigates away from it.
        signInWithCredentialsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivityForResult(signInWithCredentialsIntent, signUpActivityRequestCode)
        // Finishes this screen right after the launch, so it is not left beneath the credentials
        // screen.
        finish()
    }

    private fun showChurchLogo() {
        val app = Config.projectConfig.settings.app
        binding?.churchImage?.let {
            // Runs only when the image view exists; the logo URL and organization name come from
            // the app settings.
            ImageUtils.loadOrgLogo(
                it,
                app.logoURL,
                app.organizationName,
                false
            )
        }
        // The organization name fills the format argument of the description string.
        binding?.description?.text = getString(R.string.sign_up_failure_description, app.organizationName)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(SCREEN_NAME)
    }

    /**
     * Returning false reports the down event as not handled.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {}
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {}
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun exitDialog() {
        val ExitIntent = Intent(this, ExitActivity::class.java)
        startActivity(ExitIntent)
    }

    internal fun demoAppSetup() {}
}
