/*
 * Displays a time-limited check-in QR code and lets the user either continue the check-in or go
 * back and edit who is checking in. onCreate closes the screen unless QrCodeService reports a
 * stored code within its time limit. Otherwise it connects the StationCheckInViewModel and shows
 * any image already saved in the QR directory. It then builds a fresh bitmap from the stored code,
 * saves it in place of the old images and applies theme colours. The Next button hands control to
 * the view model, and viewStateChanged turns the resulting states into navigation: the badge
 * screen, closing, or error handling.
 */
package com.norrevex.genesisapp.sccrm.qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProviders
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.ActivitySccrmQrcodeBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.sccrm.checkin.CheckInCompleteActivity
import com.norrevex.genesisapp.sccrm.checkin.PeopleSelectActivity
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import java.io.File
import java.io.FileOutputStream
import mb.android.kits.sccrm.checkin.CurrentCheckinManager
import mb.android.kits.sccrm.checkin.viewModels.StationCheckInViewModel
import mb.android.kits.sccrm.checkin.viewStates.StationsViewState
import mb.android.kits.sccrm.service.QrCodeService
import net.glxn.qrgen.android.QRCode
import net.glxn.qrgen.core.image.ImageType
import org.threeten.bp.Instant

class QRCodeActivity : GenesisBaseActivity(), GestureDetector.OnGestureListener {
    /**
     * Assigned only in setupViewModel, which onCreate calls before attaching the Next button
     * listener that uses it.
     */
    private lateinit var viewModel: StationCheckInViewModel
    /**
     * Set in onCreate, so the helpers that change views run only after inflation.
     */
    private var binding: ActivitySccrmQrcodeBinding? = null

    private var mDetector: GestureDetector? = null

    /**
     * The view model is taken from the activity-scoped provider and observed with this activity as
     * lifecycle owner, so state updates reach viewStateChanged only while the activity's lifecycle
     * allows it.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(StationCheckInViewModel::class.java)
        viewModel.stationsViewState.observe(this, ::viewStateChanged)
    }

    /**
     * Authentication handling is delegated to the base class, with the failure flag from the error
     * state.
     */
    private fun showError(errorMessage: String?, isUnAuthenticated: Boolean) {
        Log.d(SCREEN_NAME, "Error in response")
        Logging.i("Error message: $errorMessage")
        handleAuthenticatedResponse(isUnAuthenticated)
    }

    /**
     * Finishing after the start means going back from the badge screen does not return here.
     */
    protected fun showBadgeScreen() {
        startActivity(Intent(this, CheckInCompleteActivity::class.java))
        finish()
    }

    /**
     * The in-progress and StationsReturned states deliberately do nothing. LoadQRCodeScreen closes
     * this screen, and any state not listed also finishes it.
     */
    private fun viewStateChanged(newState: StationsViewState) {
        when (newState) {
            is StationsViewState.StationsRetrieveInProgress -> {
            }

            is StationsViewState.ShowError -> {
                showError(newState.message, newState.authFailure)
            }

            is StationsViewState.StationsReturned -> {
            }

            is StationsViewState.LoadQRCodeScreen -> {
                closeScreen()
            }

            is StationsViewState.LoadBadgeScreen -> {
                showBadgeScreen()
            }

            else -> {
                finish()
            }
        }
    }

    private fun closeScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySccrmQrcodeBinding.inflate(LayoutInflater.from(this@QRCodeActivity));
        this.binding = binding
        setContentView(binding.root)

        // The check runs before the view model setup, so an expired or missing code exits without
        // generating or saving an image.
        if (QrCodeService().hasStoredCodeWithinTimeLimit().not()) {
            finish()
            return
        }

        setupViewModel()
        // The order matters: the previously saved image is shown first, then createSampleQRCode
        // replaces both the displayed bitmap and the saved file.
        showSampleCode()
        createSampleQRCode()
        themeUI()
        demoAppSetup()
        binding?.nextBtn?.setOnClickListener { view ->
            viewModel.handleActiveQRCodeOrActiveCheckedIns()
        }

        binding?.editSelections?.setOnClickListener {
            showPeopleSelectCheckin()
        }
    }

    private fun showPeopleSelectCheckin() {
        val intent = Intent(this@QRCodeActivity, PeopleSelectActivity::class.java)
        // Tells PeopleSelectActivity that it was opened from this screen.
        intent.putExtra(NAVIGATED_FROM_QR_CODE_SCREEN, true)
        // The selection screen opens only when a current station exists, but this screen finishes
        // in either case.
        CurrentCheckinManager.station?.let { station ->
            intent.putExtra("com.norrevex.genesisapp.sccrm.Station", station)
            startActivityForResult(intent, checkInRequestCode)
        }
        finish()
    }

    private fun themeUI() {
        // A light theme forces a white background; other themes use the configured background
        // colour.
        if (Config.themeColors.isLightTheme) {
            binding?.layoutParent?.setBackgroundColor(Color.WHITE)
        } else {
            binding?.layoutParent?.setBackgroundColor(Config.themeColors.backgroundColor)
        }
        binding?.qrtitle?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.qrdescription?.setTextColor(Config.themeColors.secondaryTextColor)
        binding?.nextBtn?.setTextColor(Config.themeColors.textColor)
        binding?.editSelections?.setTextColor(Config.themeColors.actionColor)
    }

    private fun showSampleCode() {
        val path = filesDir.toString() + QR_CODE_IMAGE_PATH
        val directory = File(path)
        if (directory.isDirectory()) {
            val files = directory.listFiles()
            // Each file's bitmap is set in turn, so the last file listed is the one left on
            // screen.
            for (file in files) {
                val myBitmap = BitmapFactory.decodeFile(file.getPath())
                binding?.qrCodeImage?.setImageBitmap(myBitmap)
            }
        }
    }

    private fun createSampleQRCode() {
        // Encodes the check-in string into a 700 by 700 pixel bitmap.
        val myBitmap = QRCode.from(scannableCode()).to(ImageType.JPG).withSize(700, 700).bitmap()
        saveImage(myBitmap)
        binding?.qrCodeImage?.setImageBitmap(myBitmap)
    }

    private fun scannableCode(): String {
        val checkInCode = QrCodeService().getCodeFromSharedPrefs()
        // For example, a stored code of ABC yields "qr_checkin:ABC".
        return "qr_checkin:$checkInCode"
    }

    private fun saveImage(qrCodeImage: Bitmap) {
        val path = filesDir.toString() + QR_CODE_IMAGE_PATH
        val directory = File(path)
        // Existing entries are cleared first, so each save leaves one image in the directory.
        if (directory.isDirectory()) {
            val files = directory.listFiles()
            for (file in files) {
                deleteAnyPreexistingImages(file)
            }
        }

        // The file is named after the current epoch second.
        val epochSeconds = Instant.now().epochSecond
        // This creates the directory on first use; when it already exists, the call has no effect.
        directory.mkdir()
        val file = File(path, epochSeconds.toString())
        val fOut = FileOutputStream(file)
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        qrCodeImage.compress(Bitmap.CompressFormat.PNG, 100, fOut)
        fOut.flush()
        fOut.close()
    }

    /**
     * Deletion is depth-first: children are removed before their directory, because File.delete
     * cannot remove a non-empty directory.
     */
    private fun deleteAnyPreexistingImages(file: File?) {
        if (file!!.isDirectory()) {
            val files = file.listFiles()
            for (tempFile in files) {
                deleteAnyPreexistingImages(tempFile)
            }
        }
        file.delete()
    }

    /**
     * None of the gesture callbacks consume an event; each one returns false or does nothing.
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

    override fun onResume() {
        super.onResume()
        // Analytics are logged on every resume, not only when the activity is first created.
        logAnalyticsForScreen()
    }

    companion object {
        const val QR_CODE_IMAGE_PATH = "qr_code"
        const val NAVIGATED_FROM_QR_CODE_SCREEN = "CAME_FROM_QR_CODE_SCREEN"
    }

    var SCREEN_NAME = "SCCRM - Checkin QR Code"
    /**
     * Any exception is logged and swallowed, so an analytics failure cannot interrupt onResume.
     */
    private fun logAnalyticsForScreen() {
        try {
            AnalyticsEvent.logPageView(MbaTypes.EventNames.CHECKIN_QRCODE)
            trackScreenView(SCREEN_NAME)
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun exitDialog() {
        // Opens ExitActivity on top of this screen without finishing it.
        val intent = Intent(this, ExitActivity::class.java)
        startActivity(intent)
    }

    internal fun demoAppSetup() {

    }

}
