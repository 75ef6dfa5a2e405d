/*
 * Shows one person's profile as a scrolling detail screen: header, contact, address, dates,
 * campus, family and groups. Data comes from two places. A Person passed in the arguments is drawn
 * at once with partial fields, and the view model's full GetPersonResponse.Data redraws everything
 * when it arrives. Each section has one overload per source, and both feed a shared field-based
 * method, so the two paths fill the same views the same way. onCreate reads the arguments and
 * starts the refresh before onViewCreated sets up the observers. Taps open the dialer, an email
 * chooser, a map, or other person and group screens.
 */
package com.norrevex.genesisapp.people

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentViewPersonBinding
import com.norrevex.genesisapp.databinding.ViewPersonFamilyMemberBinding
import com.norrevex.genesisapp.databinding.ViewPersonGroupBinding
import com.norrevex.genesisapp.groups.GroupDetailsActivity
import com.norrevex.genesisapp.groups.GroupsListActivity
import com.norrevex.genesisapp.groups.GroupsListFragment
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.ViewUtils
import com.norrevex.genesisapp.utils.asPhoneNumber
import com.norrevex.genesisapp.utils.formatAddress
import com.norrevex.genesisapp.utils.images.CircleTransform
import com.squareup.picasso.Picasso
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.entities.Campuses
import mb.android.kits.sccrm.session.entities.SessionMetadata
import java.net.URLEncoder

/**
 * Views are reached through the nullable binding with safe calls, so a section drawn while the
 * binding is null does nothing.
 */
class ViewPersonFragment : GenesisBaseFragment() {

    companion object {
        /**
         * Limits how many group rows are added inline; initGroups shows a "view all" link only
         * when more than this many groups qualify.
         */
        private const val maxGroupsToShow = 3

        /**
         * Builds the fragment from an id alone, so nothing appears except the empty layout until
         * the view model delivers the member.
         */
        fun newInstance(uid: Long): ViewPersonFragment {
            val fragment = ViewPersonFragment()
            val args = Bundle()
            args.putLong("userId", uid)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the fragment from a Person, so the header and basic contact fields can be drawn
         * before the network response arrives.
         */
        fun newInstance(person: Person): ViewPersonFragment {
            val fragment = ViewPersonFragment()
            val args = Bundle()
            args.putParcelable("person", person)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView; every later access goes through safe calls.
     */
    private var binding: FragmentViewPersonBinding? = null

    /**
     * Scoped to the host activity, so the loaded member and the photo-refresh flag are shared with
     * that activity and its other fragments.
     */
    private val viewmodel by activityViewModels<ViewPersonViewModel>()

    /**
     * Used both to request the member and, in initFamily, to leave the viewed person out of their
     * own family list.
     */
    private var uid: Long? = null
    /**
     * Present only when the fragment was built with newInstance(person).
     */
    private var person: Person? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the saved state bundle when there are no arguments, and throws if both are
        // missing.
        val args = arguments ?: savedInstanceState ?: throw IllegalArgumentException("Fragment arguments are missing, use newInstance function.")

        person = args.getParcelable("person")
        // The Person's id wins over the "userId" argument; with neither key present, getLong
        // returns 0, so uid is 0 rather than null.
        uid = person?.userId?.toLong() ?: args.getLong("userId")
        // Starts loading the full record as soon as the fragment is created, before any view
        // exists.
        uid?.let { viewmodel.refresh(uid = it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        binding = FragmentViewPersonBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The Person is drawn first. The member observer then redraws every section with fuller data,
     * and adds family and groups, which the Person overloads never fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        person?.let {
            initHeader(person = it)
            initContactInfo(person = it)
            initAddress(person = it)
            initDates(person = it)
            initAdditionalInfo(person = it)
        }

        // Fires after each load; LiveData also replays the last value on attach, so a recreated
        // view is refilled at once.
        viewmodel.member.observe(viewLifecycleOwner) { response ->
            initHeader(member = response!!)
            initContactInfo(member = response)
            initAddress(member = response)
            initDates(member = response)
            initAdditionalInfo(member = response)
            initFamily(member = response)
            initGroups(member = response)
        }

        // Redraws only the header so a changed photo is reloaded. It prefers the loaded member and
        // uses the Person only if no member has arrived yet.
        viewmodel.refreshPhoto.observe(viewLifecycleOwner) { refreshPhoto ->
            if (refreshPhoto) {
                viewmodel.member.value?.let {
                    initHeader(member = it)
                } ?: person?.let {
                    initHeader(it)
                }
            }
        }

    }

    private fun initHeader(person: Person) {
        binding?.viewPersonPhoto?.let {
            ImageUtils.loadProfileImage(person, it)
        }
        binding?.viewPersonName?.setText(person.fullDisplayName())
    }

    /**
     * Unlike the Person overload, this also fills the birthday and age line.
     */
    private fun initHeader(member: GetPersonResponse.Data) {
        binding?.viewPersonPhoto?.let {
            ImageUtils.loadProfileImage(member.toEntity(), it)
        }
        binding?.viewPersonName?.setText(member.fullDisplayName())
        binding?.viewPersonBirthdayAge?.setText(member.birthDateMonthDayYearAgeString())
    }

    /**
     * A Person carries only cell and home phones. The empty strings hide the work phone and both
     * email rows.
     */
    private fun initContactInfo(person: Person) {
        initContactInfo(
            phoneCell = person.phoneCell.asPhoneNumber(),
            phoneHome = person.phoneHome.asPhoneNumber(),
            phoneWork = "",
            primaryEmail = "",
            secondaryEmail = "")
    }

    private fun initContactInfo(member: GetPersonResponse.Data) {
        initContactInfo(
            phoneCell = member.phoneCell.asPhoneNumber(),
            phoneHome = member.phoneHome.asPhoneNumber(),
            phoneWork = member.phoneWork.asPhoneNumber(),
            primaryEmail = member.mail,
            secondaryEmail = member.secondaryEmail)
    }

    /**
     * Each row, and its label, is hidden when its value is blank. Each section, and the contact
     * header, is hidden when all of its rows are blank.
     */
    private fun initContactInfo(phoneCell: String, phoneHome: String, phoneWork: String, primaryEmail: String, secondaryEmail: String) {
        // cell phone
        binding?.viewPersonCellPhone?.let {
            // ViewUtils.setVisibility applies the same visibility to the value view and its label
            // together.
            ViewUtils.setVisibility(if (phoneCell.isNullOrBlank()) View.GONE else View.VISIBLE, it, binding?.viewPersonCellPhoneLabel)
            it.setText(phoneCell)
            it.setOnClickListener {
                callPhone(phoneCell)
            }
        }

        // home phone
        binding?.viewPersonHomePhone?.let {
            ViewUtils.setVisibility(if (phoneHome.isNullOrBlank()) View.GONE else View.VISIBLE, it, binding?.viewPersonHomePhoneLabel)
            it.setText(phoneHome)
            it.setOnClickListener {
                callPhone(phoneHome)
            }
        }

        // work phone
        binding?.viewPersonWorkPhone?.let {
            ViewUtils.setVisibility(if (phoneWork.isNullOrBlank()) View.GONE else View.VISIBLE, it, binding?.viewPersonWorkPhoneLabel)
            it.setText(phoneWork)
            it.setOnClickListener {
                callPhone(phoneWork)
            }
        }

        // For example, a cell number with blank home and work phones keeps the phone section
        // visible and hides only those two rows.
        val hidePhones = phoneCell.isNullOrBlank() && phoneHome.isNullOrBlank() && phoneWork.isNullOrBlank()
        binding?.viewPersonPhoneSection?.setVisibility(if (hidePhones) View.GONE else View.VISIBLE)

        // primary email
        binding?.viewPersonPrimaryEmail?.let {
            ViewUtils.setVisibility(if (primaryEmail.isBlank()) View.GONE else View.VISIBLE, it, binding?.viewPersonPrimaryEmailLabel)
            it.setText(primaryEmail)

            it.setOnClickListener {
                openEmail(primaryEmail)
            }

            // Overrides the label visibility set above. The primary email label shows only when a
            // secondary email also exists, so a lone email appears without a label.
            binding?.viewPersonPrimaryEmailLabel?.setVisibility(if (secondaryEmail.isNullOrBlank()) View.GONE else View.VISIBLE)
        }

        // secondary email
        binding?.viewPersonSecondaryEmail?.let {
            ViewUtils.setVisibility(if (secondaryEmail.isNullOrBlank()) View.GONE else View.VISIBLE, it, binding?.viewPersonSecondaryEmailLabel)
            it.setText(secondaryEmail)
            it.setOnClickListener {
                openEmail(secondaryEmail)
            }
        }

        val hideEmails = primaryEmail.isNullOrBlank() && secondaryEmail.isNullOrBlank()
        binding?.viewPersonEmailSection?.setVisibility(if (hideEmails) View.GONE else View.VISIBLE)

        //hide contact info label if there is neither a phone nor an email
        binding?.viewPersonContactInfoLabel?.setVisibility(if (hidePhones && hideEmails) View.GONE else View.VISIBLE)
    }

    /**
     * Only the first address is known from a Person. The empty second address and label hide the
     * second row.
     */
    private fun initAddress(person: Person) {
        initAddress(
            address1 = person.address,
            city1 = person.city,
            state1 = person.state,
            zip1 = person.zipcode,
            address1Label = "",
            address2 = "",
            city2 = "",
            state2 = "",
            zip2 = "",
            address2Label = "")
    }

    private fun initAddress(member: GetPersonResponse.Data) {
        initAddress(
            address1 = member.address,
            city1 = member.city,
            state1 = member.state,
            zip1 = member.zipcode,
            address1Label = member.addressLabel,
            address2 = member.address2,
            city2 = member.city2,
            state2 = member.state2,
            zip2 = member.zipcode2,
            address2Label = member.address2Label)
    }

    private fun initAddress(address1: String, city1: String, state1: String, zip1: String, address1Label: String,
                            address2: String, city2: String, state2: String, zip2: String, address2Label: String) {

        // formatAddress joins the parts into one string, and a blank result hides the row and its
        // label.
        val residentialAddress = formatAddress(address = address1, city = city1, state = state1, zip = zip1)
        // residential address
        binding?.viewPersonAddress1?.let {
            ViewUtils.setVisibility(if (residentialAddress.isBlank()) View.GONE else View.VISIBLE, it, binding?.viewPersonAddress1Label)
            it.setText(residentialAddress)
            it.setOnClickListener {
                openAddress(residentialAddress)
            }

            binding?.viewPersonAddress1Label?.let {
                // A blank label from the server falls back to the residentialAndMailing string.
                it.setText(if (address1Label.isNullOrBlank()) getString(R.string.residentialAndMailing) else address1Label)
            }
        }

        val secondAddress = formatAddress(address = address2, city = city2, state = state2, zip = zip2)
        // second address
        binding?.viewPersonAddress2?.let {
            ViewUtils.setVisibility(if (secondAddress.isBlank()) View.GONE else View.VISIBLE, it, binding?.viewPersonAddress2Label)
            it.setText(secondAddress)

            it.setOnClickListener {
                openAddress(secondAddress)
            }

            binding?.viewPersonAddress2Label?.let {
                // The second address uses the same fallback text as the first when its label is
                // blank.
                it.setText(if (address2Label.isNullOrBlank()) getString(R.string.residentialAndMailing) else address2Label)
            }
        }

        // Both the section container and its header follow the combined result.
        val hideAddress = residentialAddress.isBlank() && secondAddress.isBlank()
        binding?.viewPersonAddressSection?.setVisibility(if (hideAddress) View.GONE else View.VISIBLE)
        binding?.viewPersonAddressSectionLabel?.setVisibility(if (hideAddress) View.GONE else View.VISIBLE)
    }

    /**
     * A Person has no dates, so the whole section is hidden until the member arrives.
     */
    private fun initDates(person: Person) {
        // hide dates
        binding?.viewPersonDatesSection?.setVisibility(View.GONE)
    }

    private fun initDates(member: GetPersonResponse.Data) {
        // dateMonthDayYearString turns the raw date into display text. A blank result hides that
        // row and its label.
        val birthDate = member.dateMonthDayYearString(member.dateBirth)
        // birth date
        binding?.viewPersonBirthDate?.let {
            ViewUtils.setVisibility(if (birthDate.isNullOrBlank()) View.GONE else View.VISIBLE, it, binding?.viewPersonBirthDateLabel)
            it.setText(birthDate)
        }

        val baptismDate = member.dateMonthDayYearString(member.dateBaptism)
        // baptism date
        binding?.viewPersonBaptismDate?.let {
            ViewUtils.setVisibility(if (baptismDate.isNullOrBlank()) View.GONE else View.VISIBLE, it, binding?.viewPersonBaptismDateLabel)
            it.setText(baptismDate)
        }

        val deceasedDate = member.dateMonthDayYearString(member.dateDied)
        // deceased date
        binding?.viewPersonDeathDate?.let {
            ViewUtils.setVisibility(if (deceasedDate.isNullOrBlank()) View.GONE else View.VISIBLE, it, binding?.viewPersonDeathDateLabel)
            it.setText(deceasedDate)
        }

        // Hides the section and its header only when all three dates are blank.
        val hideDates = birthDate.isNullOrBlank() && baptismDate.isNullOrBlank() && deceasedDate.isNullOrBlank()
        binding?.viewPersonDatesSection?.setVisibility(if (hideDates) View.GONE else View.VISIBLE)
        binding?.viewPersonDatesSectionLabel?.setVisibility(if (hideDates) View.GONE else View.VISIBLE)
    }

    /**
     * Campus is known only from the full record, so the section stays hidden for a Person.
     */
    private fun initAdditionalInfo(person: Person) {
        // hide additional info
        binding?.viewPersonAdditionalInfoSection?.setVisibility(View.GONE)
    }

    private fun initAdditionalInfo(member: GetPersonResponse.Data) {
        // Looks up the member's campus id in the session's campus list; a missing id or no match
        // gives null and hides the section.
        val campus = member.campusId?.let { campusId ->
            Campuses.all.firstOrNull { campusId == it.id }
        }

        ViewUtils.setVisibility(if (campus == null) View.GONE else View.VISIBLE, binding?.viewPersonAdditionalInfoSection, binding?.viewPersonAdditionalInfoLabel)

        campus?.let {
            // The label uses the session's display term for campus rather than fixed text.
            binding?.viewPersonCampusLabel?.setText(SessionMetadata.displayTermCampus())
            binding?.viewPersonCampus?.setText(it.name)
        }
    }

    /**
     * Rebuilds the family rows from scratch, skipping the viewed person, and makes each row open
     * that relative's own profile.
     */
    private fun initFamily(member: GetPersonResponse.Data) {
        // Visibility depends only on the list being non-empty, including an entry for the viewed
        // person.
        ViewUtils.setVisibility(if (member.family.isNullOrEmpty()) View.GONE else View.VISIBLE, binding?.viewPersonFamilySection, binding?.viewPersonFamilyLabel)
        // Clears rows from an earlier response so a reload does not duplicate them.
        binding?.viewPersonFamilySection?.removeAllViews()
        member.family.forEach { familyMember ->
            if (familyMember.uid.toLong() != uid) {
                // Attaching to the section with attachToRoot true adds each row in list order.
                val memberBinding = ViewPersonFamilyMemberBinding.inflate(layoutInflater, binding?.viewPersonFamilySection, true)
                Picasso.with(context)
                        .load(SccrmOrg.photoUri(familyMember.uid.toLong()))
                        .transform(CircleTransform())
                        .into(memberBinding.viewPersonFamilyMemberPhoto)
                memberBinding.viewPersonFamilyMemberName.setText(familyMember.fullDisplayName())
                memberBinding.viewPersonFamilyMemberRelationship.setText(familyMember.relationship)

                memberBinding.root.setOnClickListener {
                    ViewPersonActivity.start(requireContext(), familyMember.uid.toLong())
                }
            }
        }
    }

    private fun initGroups(member: GetPersonResponse.Data) {
        val includeGroups = member.groups.filter {
            // filter out directory groups and inactive groups
            val directoryId = SccrmOrg.directoryGroupId()
            // Keeps a group only when mgActive is true and it is not the organization's directory
            // group. With no directory group set, only the active check applies.
            it.mgActive == true && (directoryId == null || it.gid != directoryId)
        }

        // Shows or hides the label, the section and the "view all" link as one; the link's
        // visibility is set again below.
        ViewUtils.setVisibility(if (includeGroups.isEmpty()) View.GONE else View.VISIBLE,
                binding?.viewPersonGroupsLabel,
                binding?.viewPersonGroupSection,
                binding?.viewPersonAllGroups)

        // With nothing to show, the old rows are left in place but stay hidden.
        if (includeGroups.isEmpty()) {
            return
        }

        binding?.viewPersonGroupSection?.removeAllViews()
        // For example, with 5 qualifying groups only the first 3 get rows; the other 2 are reached
        // through the "view all" link.
        includeGroups.take(maxGroupsToShow).forEach { group ->
            val groupBinding = ViewPersonGroupBinding.inflate(layoutInflater, binding?.viewPersonGroupSection, true)
            groupBinding.viewPersonGroupName.setText(group.name)
            groupBinding.viewPersonGroupJoinDate.setText(group.memberSinceString())

            groupBinding.root.setOnClickListener {
                GroupDetailsActivity.start(requireContext(), name = group.name ?: "", groupId = group.gid)
            }
        }

        // The link text carries the full filtered count, e.g. 5, not the number of rows shown.
        binding?.viewPersonAllGroups?.setText(getString(R.string.viewAllGroups, includeGroups.size))
        // With 3 or fewer groups every group already has a row, so the link is hidden.
        binding?.viewPersonAllGroups?.setVisibility(if (includeGroups.size <= maxGroupsToShow) View.GONE else View.VISIBLE)
        binding?.viewPersonAllGroups?.setOnClickListener {
            // Passes the whole member to the list screen, which receives the full record rather
            // than only the filtered groups.
            GroupsListActivity.start(requireContext(), GroupsListFragment.Type.viewPersonGroups, member = member)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    private fun callPhone(number: String) {
        val callIntent = Intent()
        callIntent.action = Intent.ACTION_DIAL
        callIntent.data = Uri.parse("tel: $number")
        startActivity(callIntent)
    }

    /**
     * The message/rfc822 type limits the chooser to apps that handle email, and the address is set
     * as the recipient.
     */
    private fun openEmail(email: String) {
        try {
            ShareCompat.IntentBuilder(requireActivity())
                    .setType("message/rfc822")
                    .addEmailTo(email)
                    .setChooserTitle(R.string.sendEmail)
                    .startChooser()
        } catch (e: Exception) {
            // Any failure to start the chooser becomes a short toast instead of a crash.
            Toast.makeText(activity, R.string.errorOpenEmail, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The geo URI with 0,0 and a q query asks a map app to search for the address text.
     */
    private fun openAddress(address: String) {
        val mapIntent = Intent(Intent.ACTION_VIEW).apply {
            // Form-encodes the address for the query, e.g. "1 Main St" becomes "1+Main+St".
            val encodedAddress = URLEncoder.encode(address)
            data = Uri.parse("geo:0,0?q=$encodedAddress")
        }
        startActivity(mapIntent)
    }
}
