/*
 * A failure screen shows the organization's logo and a message built from the organization name in
 * config, and offers two controls that both just finish it. onCreate binds the layout, fills in
 * the logo and text, then wires the buttons. onResume reports the screen view each time it becomes
 * visible.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivitySccrmSigninFailureBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity

class SignInFailure : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {

    private lateinit var binding: ActivitySccrmSigninFailureBinding
    private var mDetector: GestureDetector? = null
    var SCREEN_NAME = "SCCRM - Sign In Failure"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySccrmSigninFailureBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        showChurchLogo()

        demoAppSetup()

        binding.closeBtn.setOnClickListener {
            finish()
        }
        binding.ministryoneClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Logo URL and organization name come from the same config object, so the image and the
     * description text always name the same organization.
     */
    private fun showChurchLogo() {
        val org = Config.projectConfig.settings.app
        ImageUtils.loadOrgLogo(
            binding.churchImage,
            org.logoURL,
            org.organizationName,
            false
        )

        // The organization name fills the placeholder in the string resource.
        binding.description.text = getString(R.string.sign_in_failure_description, org.organizationName)
    }

    override fun onResume() {
        super.onResume()

        trackScreenView(SCREEN_NAME);
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    private fun exitDialog() {
        startActivity(Intent(this, ExitActivity::class.java))
    }

    /**
     * The gesture callbacks return false or do nothing, so no touch is consumed here.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false

    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false

    }

    /**
     * An empty hook, called from onCreate before the buttons are wired.
     */
    internal fun demoAppSetup() {
    }
}
