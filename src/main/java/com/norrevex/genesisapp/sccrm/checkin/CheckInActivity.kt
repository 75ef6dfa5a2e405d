/*
 * Shows a check-in screen whose layout depends on whether CheckinState reports check-in as live.
 * onCreate inflates the binding, applies theme colors, wires the close icon to finish, then calls
 * checkActiveCheckinState. That method picks between two setups of the same views. The active
 * setup offers a check-in button and a "later" link. The inactive setup shows a pin icon and turns
 * the main button into a close button. Each resume logs analytics, and the gesture listener
 * callbacks consume nothing.
 */
package com.norrevex.genesisapp.sccrm.checkin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.ActivityCheckInBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.setButtonColor
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinState
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity

import mb.android.kits.sccrm.checkin.viewModels.CheckInFamilyViewModel

class CheckInActivity : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {

    /**
     * Every view access goes through ?. on this field, so themeing and view switching silently do
     * nothing while it is null.
     */
    private var binding: ActivityCheckInBinding? = null
    /**
     * Passed to trackScreenView on each resume.
     */
    var SCREEN_NAME = "SCCRM - Checkin"
    private var viewModel: CheckInFamilyViewModel? = null
    private var mDetector: GestureDetector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before themeUI and the state check, because both write to views held by this
        // binding.
        binding = ActivityCheckInBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        demoAppSetup()
        themeUI()

        binding?.ministryoneClose?.setOnClickListener {
            finish()
        }
        // Called after theming, so the active or inactive setup only changes visibility, labels
        // and listeners, not colors.
        checkActiveCheckinState()
    }

    private fun themeUI() {

        // close button
        if (!Config.themeColors.isLightTheme) {
            // A light theme keeps the drawable from the layout, and a dark theme swaps in the
            // white close icon.
            binding?.ministryoneClose?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mb_close_white_24dp))
        }

        // regardless of actual state, set content appropriately
        binding?.scrollParent?.setBackgroundColor(Config.themeColors.backgroundColor)
        binding?.sccrmCheckInLayout?.setBackgroundColor(Config.themeColors.backgroundColor)

        binding?.checkInTitle?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.notActiveTitle?.setTextColor(Config.themeColors.primaryTextColor)

        binding?.description?.setTextColor(Config.themeColors.secondaryTextColor)
        binding?.laterText?.setTextColor(Config.themeColors.secondaryTextColor)

        // main button
        setButtonColor(this, binding?.largeCloseButton)

    }


    /**
     * Determine which view to show depending on if active
     */
    private fun checkActiveCheckinState() {

        // Dismissed before choosing a view, so a progress dialog from checkingActiveStatus does
        // not stay over the chosen layout.
        dismissProgressDialog()

        // isLive is read only here, from onCreate. onResume does not re-check it, so the shown
        // view holds until the activity is recreated.
        if (CheckinState.getInstance().isLive) {
            showActiveView()
        } else {
            showInactiveView()
        }

    }

    /**
     * Set view appropriately if check-in is live
     */
    private fun showActiveView() {

        binding?.checkInTitle?.visibility = View.VISIBLE
        binding?.churchIcon?.visibility = View.VISIBLE
        binding?.laterText?.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so the other views do not
        // shift between states.
        binding?.pinIcon?.visibility = View.INVISIBLE

        // The same button serves both states. The label and click listener set here replace
        // whatever the layout or the other state set.
        binding?.largeCloseButton?.setText(R.string.action_checkin)
        binding?.largeCloseButton?.setOnClickListener {
            startCheckIn(false)
        }

        binding?.laterText?.setOnClickListener {
            finish()
        }

    }

    /**
     * Set view appropriately if check-in is not live
     */
    private fun showInactiveView() {
        binding?.checkInTitle?.visibility = View.INVISIBLE
        binding?.churchIcon?.visibility = View.INVISIBLE
        binding?.laterText?.visibility = View.INVISIBLE
        binding?.pinIcon?.visibility = View.VISIBLE

        // Only the inactive state sets isEnabled, so in the active state the button keeps whatever
        // enabled state it already has.
        binding?.largeCloseButton?.isEnabled = true
        binding?.largeCloseButton?.setText(R.string.close)

        binding?.largeCloseButton?.setOnClickListener {
            finish()
        }

    }

    /**
     * Shows the progress dialog that checkActiveCheckinState and showError later dismiss.
     */
    private fun checkingActiveStatus() {
        showProgressDialog()
        Logging.i("Checking Check-In Active Status")
    }

    /**
     * The passed message reaches only the log. The user always sees the same fixed toast text.
     */
    private fun showError(message: String) {
        dismissProgressDialog()
        Logging.i(getString(R.string.error_finding_matched_users))
        Logging.i("Error message: $message")
        Toast.makeText(this, "Error. Please try again later", Toast.LENGTH_LONG).show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so page views are counted per resume rather than
        // per creation.
        logAnalyticsForScreen()
    }

    private fun logAnalyticsForScreen() {
        // Analytics failures are logged and swallowed, so they cannot stop the screen from
        // showing.
        try {
            AnalyticsEvent.logPageView(MbaTypes.EventNames.CHECKIN_LAUNCH)
            trackScreenView(SCREEN_NAME)
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {


        // Passes every touch through unchanged.
        return super.dispatchTouchEvent(ev)
    }

    private fun exitDialog() {
        val launchIntent = Intent(this@CheckInActivity, ExitActivity::class.java)
        startActivity(launchIntent)
    }

    internal fun demoAppSetup() {

    }

    /**
     * Each gesture callback here returns false or does nothing, so no gesture is reported as
     * handled.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {

        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    companion object {

        /**
         * Puts no extras in the intent. The activity reads its state from CheckinState when it is
         * created.
         */
        fun start(launchContext: Context) {
            val launchIntent = Intent(launchContext, CheckInActivity::class.java)
            launchContext.startActivity(launchIntent)
        }

    }
}
