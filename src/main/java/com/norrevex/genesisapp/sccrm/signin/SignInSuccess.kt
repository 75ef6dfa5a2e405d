/*
 * Shows the screen that confirms a finished sign-in and offers two ways out. The close button
 * hands the launching intent back with RESULT_OK and finishes, while the next button opens the
 * check-in stations screen and finishes so this screen leaves the back stack. Each time the screen
 * comes to the front, a screen view is tracked under SCREEN_NAME. The gesture callbacks are empty
 * and return false.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import com.norrevex.genesisapp.databinding.ActivitySccrmSigninSuccessBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.sccrm.checkin.CheckInStationsActivity
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity

class SignInSuccess() : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {

    /**
     * Analytics label passed to trackScreenView on every resume; it is a public var, so anything
     * holding this activity can change the label that is reported.
     */
    var SCREEN_NAME = "SCCRM - Sign In Success"
    private var mDetector: GestureDetector? = null
    private var binding: ActivitySccrmSigninSuccessBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The binding is nullable, so every later view access goes through safe calls and does
        // nothing while it is unset.
        binding = ActivitySccrmSigninSuccessBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        demoAppSetup()
        binding?.ministryoneClose?.setOnClickListener {
            // Sends back the same intent that started this activity as result data, so a caller
            // that used startActivityForResult sees RESULT_OK.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding?.nextBtn?.setOnClickListener {
            loadCheckInStations()
        }
    }

    private fun loadCheckInStations(){
        val intent = Intent(this, CheckInStationsActivity::class.java)
        startActivity(intent)
        // Finishing right after the start means Back from the stations screen does not return
        // here.
        finish()
    }


    override fun onResume() {
        super.onResume()
        trackScreenView(SCREEN_NAME)
    }

    //region -- Dispatch Touch Event --
    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }
    //endregion

    //region -- Exit Dialog --
    private fun exitDialog() {
        val intent = Intent(this, ExitActivity::class.java)
        startActivity(intent)

    }
    //endregion

    //region -- Demo App --
    internal fun demoAppSetup() {


    }
    //endregion

    //region -- Gesture Listener --
    override fun onDown(ev: MotionEvent): Boolean {
        // Returning false here and in the other callbacks consumes no gesture.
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
    //endregion

}
