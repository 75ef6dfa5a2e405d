/*
 * Shows the screen confirming a finished check-in. On creation it themes the views, then asks
 * CheckedInFamilyProvider for the checked-in family and handles the answer in a callback. Each
 * returned record is kept only if it matches a stored check-in by identity and group. Kept records
 * are merged into per-person badge-code lists and into a de-duplicated, sorted people list. If
 * every code equals the first person's code, that one code is shown in the badge header and the
 * per-row codes are cleared. When the provider reports no connection, the stored check-ins are
 * used in place of the API data.
 */
package com.norrevex.genesisapp.sccrm.checkin

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.ActivityCheckInCompleteBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import mb.android.kits.sccrm.checkin.CheckedinManager
import mb.android.kits.sccrm.checkin.entities.CheckedInFamilyMember
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.net.CheckedInFamilyProvider
import mb.android.kits.sccrm.network.ConnectivityChecker

/**
 * Every gesture callback below returns false or does nothing, so the listener consumes no
 * gestures.
 */
class CheckInCompleteActivity : GenesisBaseActivity(), GestureDetector.OnGestureListener {

    /**
     * All view access goes through safe calls, so each UI step is a no-op while this is null.
     */
    private var binding: ActivityCheckInCompleteBinding? = null
    private lateinit var mDetector: GestureDetector

    /**
     * Set by sortCheckedInPeople when a member's uid equals sccrmSettings.currentUserUID; that
     * member is then placed first in the list.
     */
    private var loggedInUser: CheckedInFamilyMember? = null
    private var sccrmInstanceName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckInCompleteBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        this.sccrmInstanceName = Config.projectConfig.settings.app.sccrmSubdomain

        binding?.ministryoneClose?.setOnClickListener { finish() }
        // Calls startCheckIn(true), then finishes this screen so it is not left underneath.
        binding?.checkInMorePeople?.setOnClickListener {
            startCheckIn(true)
            finish()
        }

        themeUI()
        // Results arrive later through the provider's callback; the badge and list views are
        // filled only from there.
        makeCheckedInFamilyCall()

        demoAppSetup()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation; an analytics failure is logged and the
        // screen carries on.
        logAnalyticsForScreen()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    private fun logAnalyticsForScreen() {
        try {
            AnalyticsEvent.logPageView(MbaTypes.EventNames.CHECKIN_BADGECODE)
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    private fun themeUI() {
        // A dark theme gets the white close icon; light themes keep the layout's default drawable.
        if (!Config.themeColors.isLightTheme) {
            binding?.ministryoneClose?.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_mb_close_white_24dp)
            )
        }

        binding?.parentLayout?.setBackgroundColor(Config.themeColors.backgroundColor)
        binding?.checkedInPeopleList?.setBackgroundColor(Config.themeColors.backgroundColor)
        binding?.sccrmSignInLayout?.setBackgroundColor(Config.themeColors.backgroundColor)
        binding?.titleLayout?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.badgeLabel?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.badgeNumber?.setTextColor(Config.themeColors.primaryTextColor)
    }

    private fun makeCheckedInFamilyCall() {
        val cm = application.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = ConnectivityChecker(cm)
        // Loading is ignored, Error goes to failed and Success goes to
        // wasSuccessfulCheckedInFamily; any other state does nothing.
        CheckedInFamilyProvider(connectivity).requestData { callState ->
            when {
                callState == CallState.Loading -> loading()
                callState is CallState.Error -> failed(callState.error)
                callState is CallState.Success -> wasSuccessfulCheckedInFamily(callState.data)
            }
        }
    }

    private fun failed(message: String) {
        Log.e("FAILED", "Errors: $message ")

        // Only this exact message triggers the offline fallback; any other error is only logged.
        if (message == "Not connected to data") {
            val getDataFromStorage = CheckedinManager.getStoredCheckins()

            if (getDataFromStorage != null) {
                // The stored check-ins are passed as the API list, so each stored record is
                // matched against itself.
                wasSuccessfulCheckedInFamily(getDataFromStorage.checkins)
            }
        }
    }

    /**
     * Pairs the first matching record for a person with every badge code collected for that
     * person; the list is mutable so later codes can be appended.
     */
    data class PeopleCodes(val person: CheckedInFamilyMember, val codes: MutableList<String>)

    /**
     * Each stored check-in is compared with each API record. The result is one PeopleCodes entry
     * per person, holding their codes, and one stored record per person for display.
     */
    private fun wasSuccessfulCheckedInFamily(checkedInFamilies: List<CheckedInFamilyMember>) {
        // Get Checked in people with Badge Codes
        // Filter on everyone who has the same UID
        // and add all the badge codes to a list of PeopleCodes

        val newListWithCodes = ArrayList<PeopleCodes>()
        val finalListToSort = ArrayList<CheckedInFamilyMember>()
        val getDataFromStorage = CheckedinManager.getStoredCheckins()
        /**
         * With nothing stored, both lists stay empty: the title is set for zero people and the
         * screen finishes at the size check.
         */
        getDataFromStorage?.let {
            // Records match when their uids are equal and positive, or equal and not positive with
            // the same first and last name, and in both cases only when the group ids are equal.
            it.checkins.forEach { userFromStorage ->
                checkedInFamilies.forEach { apiPerson ->
                    if ((((userFromStorage.uid == apiPerson.uid) && (userFromStorage.uid > 0)) || ((userFromStorage.uid == apiPerson.uid) && (userFromStorage.uid <= 0) && (apiPerson.firstName == userFromStorage.firstName) && (apiPerson.lastName == userFromStorage.lastName))) && (userFromStorage.group.groupId == apiPerson.group.groupId)) {

                        // Entries are keyed by uid when it is positive. For example, two records
                        // with uid 7 and codes A1 and B2 become one entry holding [A1, B2].
                        if (apiPerson.uid > 0) {
                            val codeUid = newListWithCodes.filter { it.person.uid == apiPerson.uid }

                            // See if the code matches a person in the pre populated list
                            if (codeUid.firstOrNull() == null) {
                                // If not add the person to the list with it's own code
                                newListWithCodes.add(PeopleCodes(apiPerson, mutableListOf(apiPerson.code)))
                            } else {
                                val name = newListWithCodes.filter { it.person.uid == apiPerson.uid }.firstOrNull()
                                name?.codes?.add(apiPerson.code)
                            }
                        } else {
                            // People without a positive uid are merged by first and last name
                            // only, so two such people with the same name share one entry.
                            val codeUid = newListWithCodes.filter { it.person.firstName == apiPerson.firstName && it.person.lastName == apiPerson.lastName }
                            if (codeUid.firstOrNull() == null) {
                                newListWithCodes.add(PeopleCodes(apiPerson, mutableListOf(apiPerson.code)))
                            } else {
                                val name = newListWithCodes.filter { it.person.firstName == apiPerson.firstName && it.person.lastName == apiPerson.lastName }.firstOrNull()
                                name?.codes?.add(apiPerson.code)
                            }
                        }

                        if (userFromStorage.group.groupId == apiPerson.group.groupId) {
                            // Uses the same identity rule but ignores the group, so a person
                            // checked into two groups appears once here while codes from both
                            // groups are collected.
                            val checkForImplicitUser = finalListToSort.none { el ->
                                (el.uid == userFromStorage.uid && el.uid > 0) || (el.uid == userFromStorage.uid && el.uid <= 0 && el.firstName == userFromStorage.firstName && el.lastName == userFromStorage.lastName)
                            }
                            if (checkForImplicitUser) {
                                finalListToSort.add(userFromStorage)
                            }
                        }
                    }
                }
            }
        }

        val finalList = sortCheckedInPeople(finalListToSort)

        /**
         * The plural title counts the de-duplicated people, not the codes.
         */
        binding?.titleLayout?.text = resources.getQuantityString(R.plurals.plural_checked_in, finalList.size, finalList.size)

        /**
         * With no matched codes there is nothing to show, so the screen closes.
         */
        if (newListWithCodes.size == 0) {
            finish()
            return
        }

        var badgeCode = ""
        /**
         * For example, entries [A1] and [A1, A1] give the single code A1. It is shown in the
         * header and the adapter receives an empty code list.
         */
        if (hasOnlyOneBadgeCode(newListWithCodes)) {
            badgeCode = newListWithCodes[0].person.code
            newListWithCodes.clear()
        }

        val adapter = CheckInCompleteRecyclerViewAdapter(newListWithCodes)
        adapter.setPeople(finalList)

        binding?.checkedInPeopleList?.layoutManager = LinearLayoutManager(this)
        binding?.checkedInPeopleList?.adapter = adapter

        if (badgeCode.isNotEmpty()) {
            binding?.badgeLabel?.text = badgeCode
            binding?.badgeLabel?.visibility = View.VISIBLE
            binding?.badgeNumber?.visibility = View.VISIBLE
        } else {
            binding?.badgeLabel?.visibility = View.GONE
            binding?.badgeNumber?.visibility = View.GONE
        }
    }

    private fun sortCheckedInPeople(finalListToSort: MutableList<CheckedInFamilyMember>): List<CheckedInFamilyMember> {
        // Sorts by first name first. The later moves keep this order within each part, because the
        // iterator walks the list in order and the removed items are appended in that same order.
        finalListToSort.sortBy { it.firstName }

        // Move all the implicit users (no UID) to the end of the list
        val listToAddToTopOfList = ArrayList<CheckedInFamilyMember>()
        val implicitUsers: MutableIterator<CheckedInFamilyMember> = finalListToSort.iterator()
        while (implicitUsers.hasNext()) {
            val implicitUser = implicitUsers.next()
            // For example, [Ann(0), Bob(5), Cy(-1)] becomes [Bob, Ann, Cy].
            if (implicitUser.uid <= 0) {
                listToAddToTopOfList.add(implicitUser)
                implicitUsers.remove()
            }
        }
        finalListToSort.addAll(listToAddToTopOfList)

        // Put the logged in user to the top of the list
        val loggedInUsers: MutableIterator<CheckedInFamilyMember> = finalListToSort.iterator()
        while (loggedInUsers.hasNext()) {
            val loggedInUserFilter = loggedInUsers.next()
            // Every matching member is removed from the list; if several match, the last one seen
            // is kept in loggedInUser.
            if (loggedInUserFilter.uid == sccrmSettings.currentUserUID) {
                loggedInUser = loggedInUserFilter
                loggedInUsers.remove()
            }
        }

        var finalList: List<CheckedInFamilyMember> = finalListToSort
        if (loggedInUser != null) {
            // Places the current user ahead of the remaining sorted list.
            finalList = (mutableListOf(loggedInUser!!) + finalListToSort).toMutableList()
        }

        return finalList
    }

    private fun hasOnlyOneBadgeCode(arrayOfBadgeCodes: List<PeopleCodes>): Boolean {
        // Fails on an empty list; the caller only gets here after checking that the list is not
        // empty.
        val firstBadgeCode = arrayOfBadgeCodes[0]
        var hasOnlyOneBadgeCode = true

        // Checks every code of every entry against the first person's own code, so one differing
        // code anywhere makes the result false.
        arrayOfBadgeCodes.forEach { arrayOfBadgeCodes ->
            arrayOfBadgeCodes.codes.forEach { mainBadgeCode ->
                if (mainBadgeCode != firstBadgeCode.person.code) {
                    hasOnlyOneBadgeCode = false
                }
            }
        }
        return hasOnlyOneBadgeCode
    }

    // Mark: Exit dialog
    private fun exitDialog() {

      // Opens ExitActivity on top of this screen without finishing it.
      val intent = Intent(this, ExitActivity::class.java)

        startActivity(intent)
    }

    private fun loading() {
        // Do Nothing
    }

    internal fun demoAppSetup() {
        // Do Nothing
    }

    /**
     * Returning false here and in the callbacks below leaves touch handling to the views.
     */
    override fun onDown(event: MotionEvent): Boolean {
        return false
    }

    override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(event: MotionEvent) {
        // Do Nothing
    }

    override fun onScroll(event1: MotionEvent?, event2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(event: MotionEvent) {
        // Do Nothing
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return false
    }
}
