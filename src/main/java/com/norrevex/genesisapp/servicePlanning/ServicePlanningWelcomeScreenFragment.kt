/*
 * Decides what the service planning module shows first: a welcome with a title and the church's
 * optional message, then either a get started button or an embedded sign-in page. The page id from
 * newInstance is kept through the arguments or saved state, and it selects both the menu item's
 * title and the module's configuration. Tapping get started records in
 * ServicePlanningPreferencesUtils that the welcome was passed, then asks the navigation activity
 * to show the module again. Each resume rechecks the platform token, so coming back signed in
 * swaps the sign-in page for the button.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentWelcomeServicePlanningInstructionScreenBinding
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.navigation.GenesisNavigationActivity
import com.norrevex.genesisapp.profile.PleaseSignInFragment
import com.norrevex.genesisapp.servicePlanning.db.ServicePlanningPreferencesUtils
import com.norrevex.genesisapp.shared.GenesisNavigationFragment
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf
import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull
import mb.android.kits.kmm.shared.config.getServicePlanningFromPageIdOrNull

/**
 * Shown in place of the service planning tabs until the person taps get started; signed out, it
 * offers the sign-in instead.
 */
class ServicePlanningWelcomeScreenFragment : GenesisNavigationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs without a view finds it
     * null.
     */
    private var binding: FragmentWelcomeServicePlanningInstructionScreenBinding? = null
    private var pageId: String = ""

    companion object {
        private const val PAGE_ID_KEY = "pageId"

        fun newInstance(pageId: String): ServicePlanningWelcomeScreenFragment {
            val fragment = ServicePlanningWelcomeScreenFragment()
            fragment.arguments = Bundle().apply { putString(PAGE_ID_KEY, pageId) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win over saved state. Saved state is read only when the fragment was made
        // without arguments, and a missing id becomes an empty string.
        pageId = (arguments ?: savedInstanceState)?.getString(PAGE_ID_KEY).orEmpty()
    }

    /**
     * What is written here is read back in onCreate only when the arguments are absent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(PAGE_ID_KEY, pageId)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWelcomeServicePlanningInstructionScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Without a menu item for the page id, the generic service planning title fills the
            // welcome line.
            val title = Config.projectConfig.getMenuItemByPageIdOrNull(pageId)?.title
                ?: getString(R.string.servicePlanningTitle)
            txtWelcomeToServicePlanning.text = getString(R.string.servicePlanningWelcomeTo, title)
            // The church's own welcome for its volunteers, from the module's configuration.
            val welcomeMessage = Config.projectConfig.getServicePlanningFromPageIdOrNull(pageId)?.volunteerWelcomeMessage
            txtWelcomeToMessage.text = welcomeMessage
            // A null or blank message hides the text view rather than leaving an empty gap.
            txtWelcomeToMessage.setVisibleIf(!welcomeMessage.isNullOrBlank())
            txtInstructionNotes.setText(R.string.servicePlanningWelcomeInstructions)
            btnGetStartedServicePlanning.setText(R.string.servicePlanningGetStarted)
            btnGetStartedServicePlanning.setOnClickListener {
                // Written before the navigation call, and apply updates the in-memory preferences
                // at once, so the module that is shown again already sees the flag set.
                ServicePlanningPreferencesUtils.setServicePlanningWelcomeMessageNotShown()
                // The module is shown again for the current menu item, now as its tabs.
                (activity as? GenesisNavigationActivity)?.showFragmentForCurrentModule()
            }
        }
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        configureToolbar(true, false)
        // Runs on every resume, not just once, so the page follows a sign-in or sign-out done
        // elsewhere.
        showSignInIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Service planning signs in with the platform (Unity) token; without one the sign-in page
     * takes the get started button's place.
     */
    private fun showSignInIfNeeded() {
        // Called before the view exists or after it is destroyed, it does nothing.
        val binding = binding ?: return
        val loggedIn = unityLoggedIn()
        binding.btnGetStartedServicePlanning.setVisibleIf(loggedIn)
        binding.servicePlanningLoginContainer.setVisibleIf(!loggedIn)
        // The sign-in page already in the container, if any, so it is neither added twice nor left
        // behind after a sign-in.
        val signIn = childFragmentManager.findFragmentById(R.id.servicePlanningLoginContainer)
        if (!loggedIn && signIn == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.servicePlanningLoginContainer,
                    PleaseSignInFragment.newInstance(
                        KitUtils.ModuleType.People,
                        KitUtils.toHexString(Config.themeColors.actionColor),
                        KitUtils.toHexString(Config.themeColors.secondaryTextColor)
                    )
                )
                .commit()
        } else if (loggedIn && signIn != null) {
            // Signed in while a sign-in page is still present: that page is removed, and the
            // container was already hidden above.
            childFragmentManager.beginTransaction().remove(signIn).commit()
        }
    }
}
