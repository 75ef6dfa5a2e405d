/*
 * Displays one interaction, chosen by id, and lets the user edit its notes, mark it complete with
 * a completion date, and save it. onCreate resolves the id and gets the view model, onCreateView
 * wires the listeners, and onViewCreated subscribes to the view model's LiveData before asking it
 * to refresh. User edits go into the view model through setSummary, completeToggled and
 * setCompletedDate, and the widgets are updated from its observed values. Saving always passes
 * through validate first. When the host is an InteractionActivity, the view model is shared with
 * that activity.
 */
package com.norrevex.genesisapp.interactions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentInteractionBinding
import com.norrevex.genesisapp.databinding.InteractionDetailsPersonBinding
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.people.ViewPersonActivity
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.getString as formatString
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

class InteractionFragment : GenesisBaseFragment() {

    /**
     * Holds 0 until onCreate resolves it. It is written back to the saved state so the same
     * interaction is refreshed after recreation.
     */
    private var interactionId: Long = 0

    private lateinit var viewmodel: InteractionViewModel
    /**
     * Nullable, and every access uses safe calls, so listeners and observers do nothing while no
     * view is inflated.
     */
    private var binding: FragmentInteractionBinding? = null

    companion object {
        /**
         * Stores the id under "interactionId", the key that onCreate reads and onSaveInstanceState
         * writes.
         */
        fun newInstance(interactionId: Long): InteractionFragment =
            InteractionFragment().apply {
                val args = Bundle()
                args.putLong("interactionId", interactionId)
                arguments = args
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Using the activity as the owner when it is an InteractionActivity gives the fragment and
        // activity one shared InteractionViewModel. Otherwise the fragment owns a private
        // instance.
        viewmodel = ViewModelProvider(
            (activity as? InteractionActivity) ?: this
        )[InteractionViewModel::class.java]

        // Arguments take precedence; the saved state is only used when there are none
        interactionId = arguments?.getLong(
            "interactionId",
            0
        ) ?: savedInstanceState?.getLong("interactionId", 0)
                ?: throw IllegalArgumentException(
            "Fragment arguments are missing, use newInstance function."
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentInteractionBinding.inflate(inflater, container, false)
        // Only listeners are attached here. Observers are added in onViewCreated, once
        // viewLifecycleOwner exists.
        initView()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner so they stop with the view, and they are
        // registered before refresh so its results land in the widgets.
        initObservers()
        viewmodel.refresh(interactionId)
    }

    private fun initView() {
        // The root is a pull-to-refresh layout. A pull reloads the same id, and the refreshing
        // observer later sets the spinner state from the view model.
        binding?.root?.setOnRefreshListener {
            viewmodel.refresh(interactionId)
        }

        binding?.interactionSummary?.root?.setHint(R.string.notes)
        binding?.interactionSummary?.textFieldEdit?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            // Sends the whole current text on every edit, so the view model always holds the
            // latest notes for save.
            override fun afterTextChanged(s: Editable?) {
                viewmodel.setSummary(s.toString())
            }

        })
        binding?.interactionCompletedDate?.themedTextFieldDateIcon?.setImageResource(R.drawable.calendar_check_filled)
        binding?.interactionCompletedDate?.themedTextFieldDate?.setHint(R.string.dateCompleted)

        // Only reports the toggle. Showing the completed-date field is driven back through
        // completedDateVisibility.
        binding?.interactionCompleteToggle?.setOnCheckedChangeListener { _, isChecked ->
            viewmodel.completeToggled(isChecked)
        }

        // Opens the date picker titled with the same string used as the field's hint.
        binding?.interactionCompletedDate?.themedTextFieldDateEdit?.setOnClickListener(
            dateClickListener(getString(R.string.dateCompleted)))

        binding?.interactionSave?.setOnClickListener {
            if(validate()) {
                // Runs only when validate returns true, so a failed check leaves the view model
                // untouched.
                viewmodel.save()
            }
        }
    }

    /**
     * Notes are required only while the complete toggle is checked. With no binding, the check is
     * not true, so this returns true. A failure shows a long toast built from missingFieldMessage
     * and the field's hint, which initView set to the notes string.
     */
    fun validate(): Boolean {
        if(binding?.interactionCompleteToggle?.isChecked == true) {
            if(binding?.interactionSummary?.root?.text().isNullOrEmpty()) {
                val fieldLabel = binding?.interactionSummary?.root?.hint ?: ""
                val requiredFieldMessage = formatString(R.string.missingFieldMessage, fieldLabel)
                Toast.makeText(context,
                    requiredFieldMessage,
                    Toast.LENGTH_LONG).show()
                return false
            }
        }

        return true

    }

    private fun initObservers() {
        viewmodel.refreshing.observe(viewLifecycleOwner) { refreshing ->
            binding?.root?.setRefreshing(refreshing)
        }

        // Fills the text fields and both person rows from each new interaction value.
        viewmodel.interaction.observe(viewLifecycleOwner) { interaction ->
            binding?.interactionInstructions?.setText(interaction.instructions)
            binding?.interactionType?.setText(interaction.type)

            val assignedPersonBinding = binding?.interactionAssignedPerson
            if(assignedPersonBinding != null) {
                assignedPersonBinding.setPerson(
                    interaction.assignedName,
                    interaction.assignedUserId,
                    interaction.assignedShowPlaceholderImage,
                    interaction.assignedUserClickable
                )
            }

            val interactWithPersonBinding = binding?.interactionInteractWithPerson
            if(interactWithPersonBinding != null) {
                interactWithPersonBinding.setPerson(
                    interaction.targetName,
                    interaction.targetUserId,
                    interaction.targetShowPlaceholderImage,
                    interaction.targetClickable
                )
            }

            // The creator click listener is attached only when creatorClickable is true. Nothing
            // here removes it.
            if(interaction.creatorClickable) {
                binding?.interactionCreatedBy?.setOnClickListener {
                    ViewPersonActivity.start(it.context, interaction.creatorUserId)
                }
            }
        }

        viewmodel.overdueVisibility.observe(viewLifecycleOwner) { overdueVisibility ->
            binding?.interactionPastDue?.visibility = overdueVisibility
        }

        viewmodel.completeByText.observe(viewLifecycleOwner) { completeByText ->
            binding?.interactionCompleteBy?.text = completeByText
        }

        viewmodel.summaryText.observe(viewLifecycleOwner) { summary ->
            binding?.interactionSummary?.root?.setText(summary)
        }

        viewmodel.completeToggled.observe(viewLifecycleOwner) { completeToggled ->
            binding?.interactionCompleteToggle?.isChecked = completeToggled
        }

        viewmodel.completedDateVisibility.observe(viewLifecycleOwner) {
            binding?.interactionCompletedDate?.root?.visibility = it
        }

        viewmodel.completedDate.observe(viewLifecycleOwner) { completedDate ->
            binding?.interactionCompletedDate?.themedTextFieldDate?.setText(completedDate)
        }

        viewmodel.createdByText.observe(viewLifecycleOwner) { createdBy ->
            binding?.interactionCreatedBy?.text = createdBy
        }

        viewmodel.saveSuccessMessage.observe(viewLifecycleOwner) { saveSuccessMessage ->
            Toast.makeText(requireContext(), saveSuccessMessage, Toast.LENGTH_SHORT).show()
        }

        viewmodel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sets the name and loads the profile image, passing the inverse of showPlaceholderImage and
     * the id converted with toInt. A click opening that person is added only when clickable.
     */
    private fun InteractionDetailsPersonBinding.setPerson(
        name: String,
        userId: Long,
        showPlaceholderImage: Boolean,
        clickable: Boolean
    ) {
        interactionDetailsPersonName.text = name
        ImageUtils.loadProfileImage(
            !showPlaceholderImage,
            userId.toInt(),
            name,
            interactionDetailsPersonImage)

        if(clickable) {
            root.setOnClickListener {
                ViewPersonActivity.start(root.context, userId)
            }
        }
    }

    /**
     * Builds a new listener whose dialog reports the picked day to the view model as
     * month/day/year text.
     */
    private fun dateClickListener(title: String) = View.OnClickListener {
        val dateDialog =  DatePickerDialog.newInstance(
            DatePickerDialog.OnDateSetListener {
                    // monthOfYear is zero-based, so a picked monthOfYear of 0, day 5 and year y
                    // produce "1/5/y".
                    _, year, monthOfYear, dayOfMonth ->
                viewmodel.setCompletedDate("${monthOfYear + 1}/$dayOfMonth/$year")
            })

        dateDialog.setTitle(title)
        dateDialog.setAccentColor(Config.themeColors.accentColor)
        dateDialog.setCancelColor(Config.themeColors.accentColor)
        dateDialog.setOkColor(Config.themeColors.accentColor)
        dateDialog.vibrate(true)
        dateDialog.showYearPickerFirst(false)
        dateDialog.version = DatePickerDialog.Version.VERSION_2
        // Caps selectable days at the current day, so a completion date cannot be in the future.
        dateDialog.maxDate = Calendar.getInstance()
        dateDialog.show(parentFragmentManager, "fragmentTag")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written under the same key onCreate reads when the fragment has no arguments.
        outState.putLong("interactionId", interactionId)
    }
}
