/*
 * Shows the signed-in user's profile screen, with a header name, a round avatar, and buttons to
 * edit the profile, edit payment methods and log out. For one sign-in path it also adds an options
 * menu with delete-account and visibility entries. The choice between unityLoggedIn() and
 * sccrmActive(), checked in that order, decides which edit screen opens and whether an
 * EditPersonViewModel is observed. Child screens are started for results, and onActivityResult
 * turns a logout result, a deleted flag or a confirmed deletion into session cleanup and logout().
 * Name and avatar are refreshed on every onResume, so edits show on return.
 */
package com.norrevex.genesisapp.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders

import com.norrevex.fmskit.utils.FMSKitNavigationUtil
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Constants
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Events
import com.norrevex.genesisapp.sccrm.signin.ProfileVisibilityActivity
import com.norrevex.genesisapp.services.UserSession
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity
import com.norrevex.genesisapp.unity.UnityWebviewActivity
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.concurrent.Executors

import mb.android.kits.analytics.types.UserAnalytics
import mb.android.kits.sccrm.coreDb.CoreDatabase
import mb.android.kits.sccrm.directory.viewModels.EditPersonViewModel
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.session.entities.SccrmSettings
import mb.android.kits.sccrm.signin.Logout
import mb.android.kits.sccrm.signin.net.MuxCallProvider

import org.greenrobot.eventbus.EventBus

class ProfileActivity : NonTemplateBaseActivity() {

    /**
     * Request codes shared by the startActivityForResult calls and the checks in onActivityResult;
     * they must stay distinct so each result reaches the right branch.
     */
    private val paymentActivityRequestCode = 118
    private val editProfileActivityRequestCode = 119
    private val deleteAccountRequestCode = 120
    /**
     * Menu item ids added in onCreateOptionsMenu and matched in onOptionsItemSelected, next to
     * android.R.id.home in the same when.
     */
    private val deleteAccountMenuId = 212
    private val profileVisibilityId = 213
    /**
     * Touch events are passed to this detector in dispatchTouchEvent; while it is null, the ?.
     * call does nothing.
     */
    private var gestureDetector: GestureDetector? = null
    private var viewModel: EditPersonViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        // SCCRM sign-in is attempted only when the Unity session is not active, so a Unity session
        // takes precedence.
        if (!unityLoggedIn()) {
            if (sccrmActive()) {
                performLoginBySccrm()
            }
        }

        findViewById<View>(R.id.editProfileImageButton)
                .setOnClickListener{
            // Picks the edit screen by sign-in path: Unity first, then SCCRM, else the sign-up
            // form in edit mode. All three report back under editProfileActivityRequestCode.
            if (unityLoggedIn()) {
                UnityWebviewActivity.start(this, UnityWebviewActivity.Screen.editProfile, editProfileActivityRequestCode)
            } else if (sccrmActive()) {
                ProfileSCCRMActivity.start(this, editProfileActivityRequestCode)
            } else {
                SignUpActivity.startEdit(this, editProfileActivityRequestCode)
            }
        }

        val editPaymentMethodButton = findViewById<View>(R.id.editPaymentMethods)

        editPaymentMethodButton.setOnClickListener {
            showEditPaymentView()
        }

        // The payment button is hidden only for a Unity session without a giving token; in every
        // other case it stays visible.
        if (unityLoggedIn()){
            if (mSession.unityGivingToken == null){
                editPaymentMethodButton.visibility = View.GONE
            }
        }

        findViewById<View>(R.id.profileLogout)
                .setOnClickListener{logout()}

        setupToolbarWithTitle("Profile", true, ResourcesCompat.getColor(resources, R.color.backgroundColorForToolbarLight, null), false)
        demoAppSetup()
        setupYourChurchArea()
        loadPrivacyUrl()
        // The view model is observed only on the SCCRM path, matching the login condition above.
        if (!unityLoggedIn()) {
            if (sccrmActive()) {
                setupViewModel()
            }
        }
    }

    /**
     * Binds to the activity-scoped EditPersonViewModel and forwards each emitted state to
     * viewStateChanged, with the observer tied to this activity's lifecycle.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(EditPersonViewModel::class.java)
        viewModel!!.apply {
            viewState.observe(this@ProfileActivity) { viewState ->
                viewStateChanged(viewState)
            }
        }
    }

    /**
     * Gives the privacy TextView a LinkMovementMethod so links inside its text respond to taps.
     */
    private fun loadPrivacyUrl(){
        val tvPrivacyPolicy = findViewById<TextView>(R.id.privacyText)
        tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * On a successful person fetch, broadcasts a login-state update and sets the header to the
     * SCCRM display name. An error acts only when it is an auth failure, passing true to
     * handleAuthenticatedResponse; all other states are ignored.
     */
    private fun viewStateChanged(viewState: EditPersonViewState) {
        when (viewState) {
            is EditPersonViewState.GetPersonCallSuccess -> {
                EventBus.getDefault().post(Events.LoginStateUpdate())
                val headerName = findViewById<TextView>(R.id.headerName)
                headerName.text = SessionUser.displayName()
            }
            is EditPersonViewState.ShowError -> {
                if (viewState.authFailure)
                    handleAuthenticatedResponse(true)
            }
            else -> {}
        }
    }

    /**
     * Resets the avatar to defaults, then overlays session data. The name comes from mSession.user
     * when present, else from SessionUser when logged in, else the header is left as it was.
     */
    private fun setupRoundImageView(ignoreCache: Boolean = false) {
        val profileFab = findViewById<CircleImageView>(R.id.profileFab)

        // Settings are loaded before the name and avatar lookups below.
        SccrmSettings.load(this)

        val headerName = findViewById<TextView>(R.id.headerName)
        if (mSession.user != null){
            headerName.text = mSession.user.fullName
        }
        else if (SessionUser.loggedIn()) {
            headerName.text = SessionUser.displayName()
        }

        profileFab.setCircleBackgroundColor(ContextCompat.getColor(this, R.color.backgroundColorForImageLight))
        // The generic icon is set first, so no earlier image stays on screen when no avatar URL
        // exists.
        profileFab.setImageDrawable(this.getDrawable(R.drawable.ic_generic_profile))

        // An avatar is fetched when there is either a Unity avatar URL or an SCCRM subdomain.
        val avatarExists = mSession?.unityAvatarUrl != null || SccrmOrg.subdomain() != null
        if (avatarExists) {
            // The Unity URL wins; otherwise the SCCRM thumbnail URL is built from the user id,
            // where a missing uid becomes 0 and, for example, uid "42" gives 42.
            val imageUrl = mSession?.unityAvatarUrl ?: SimpleChurchService.profileImageThumbFullUrl(SessionUser.uid()?.toInt() ?: 0, null)
            // Picasso shows the generic icon while loading and replaces it once the image arrives.
            Picasso
                    .with(this)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_generic_profile)
                    .into(profileFab)
        }
    }

    /**
     * Open the screen to edit payment methods
     */
    fun showEditPaymentView(){
        val intent = Intent(this, PaymentActivity::class.java)
        // False for the sign-up flag opens PaymentActivity outside the sign-up flow.
        intent.putExtra(Constants.argIsSignUpView, false)
        startActivityForResult(intent, paymentActivityRequestCode)
    }

    override fun onResume() {
        // Runs on each return to the screen, so the page view is logged every time and the avatar
        // and name pick up changes made in child screens.
        super.onResume()
        logAnalyticsForScreen()
        FMSKitNavigationUtil.setNavigatedToSignIn(this)
        setupRoundImageView()
    }

    private fun logAnalyticsForScreen() {
        // Analytics failures are caught and logged so they do not end the screen.
        try {
            AnalyticsEvent.logPageView(MbaTypes.EventNames.PROFILE)
            this.trackScreenView("Profile")
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }
    fun demoAppSetup(){
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Without an SCCRM login no items are added, though true is still returned.
        if(!sccrmIsLoggedIn()){
            return true
        }
        // The label is tinted red from index 0 to its full length.
        val spannable = SpannableString(getString(R.string.deleteAccount))
        spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.warningRed)),
                0, spannable.length,
                0
        )
        // Both items use order 1, so they appear in the order they are added.
        menu.add(Menu.NONE, deleteAccountMenuId, 1, spannable)
        val spannableVisibility = SpannableString(getString(R.string.profile_visibility))
        spannableVisibility.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.profile_textcolor_black)),
                0, spannableVisibility.length,
                0
        )
        menu.add(Menu.NONE, profileVisibilityId, 1, spannableVisibility)
        return true
    }

    private fun navigateToProfileVisibilityPage() {
        startActivity(Intent(this, ProfileVisibilityActivity::class.java))
    }

    /**
     * Home closes the screen; every item, including unknown ids, is reported as handled by
     * returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            deleteAccountMenuId -> {
                val intent = Intent(this, DeleteAccountActivity::class.java)
                // Started for a result, so RESULT_OK from deletion leads to logout in
                // onActivityResult.
                startActivityForResult(intent, deleteAccountRequestCode)
            }
            profileVisibilityId -> {
                navigateToProfileVisibilityPage()
            }
            android.R.id.home -> {
                finish()
            }
        }
        return true
    }



    /**
     * Runs the base logout, passes logoutResultCode back to the caller, announces the change on
     * the EventBus and closes this screen.
     */
    override fun logout() {
        super.logout()
        setResult(logoutResultCode)
        EventBus.getDefault().post(Events.LoginStateUpdate())
        finish()
    }



        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // A logoutResultCode from any child screen clears analytics user data and the session
            // and, when SCCRM settings exist, the SCCRM login, settings and local database, then
            // finishes. The request-code checks below still run afterwards.
            if (resultCode == logoutResultCode) {
                UserAnalytics.delete()
                mSession?.logout(this)

                sccrmSettings?.let {
                    Logout().logout(this)
                    sccrmSettings = sccrmSettings!!.load(this)
                    // Table clearing runs on a separate single-thread executor, off the UI thread.
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute {
                        val db = CoreDatabase.getDatabase()
                        db.clearAllTables()
                    }

                    MuxCallProvider.onLogout()
                }
                finish()
            }

            if (requestCode == editProfileActivityRequestCode) {
                // A missing intent or extra counts as not deleted.
                val deleted: Boolean = data?.getBooleanExtra("deleted", false) ?: false
                if (deleted) {
                    logout()
                } else {
                    if (resultCode == Activity.RESULT_OK)
                        // The session is re-synced only when the edit screen returned RESULT_OK.
                        mSession =  UserSession.sync(this)
                }
            } else if (requestCode == deleteAccountRequestCode && resultCode == Activity.RESULT_OK) {
                logout()
            }
        }

    @SuppressLint("MissingSuperCall")
    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch goes to the gesture detector first and then on to normal dispatch, so views
        // still receive it.
        gestureDetector?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }


    /**
     * A long press anywhere on the screen opens ExitActivity.
     */
    private val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            val intent = Intent(this@ProfileActivity, ExitActivity::class.java)

            startActivity(intent)
        }
    }
}
