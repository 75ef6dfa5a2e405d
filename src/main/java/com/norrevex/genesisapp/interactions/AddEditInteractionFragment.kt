/*
 * Provides one form that logs, assigns, edits or shows an interaction, with the mode read from the
 * fragment arguments. onViewCreated wires each control for that mode in turn. The form fills from
 * the passed interaction when there is one, and then sets which sections are visible. Type, target
 * and assignee ids are kept in fields. Bottom sheets write them through shared activity view
 * models, and edit prefill also sets them. save() checks them with validate() and then calls
 * SimpleChurchService to add a new interaction or edit an existing one. The form shows a toast and
 * closes itself on success, and stays open on failure.
 */
package com.norrevex.genesisapp.interactions

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels

import com.norrevex.fmskit.list.BottomSheetSelectorFragment
import com.norrevex.fmskit.list.BottomSheetSelectorItem
import com.norrevex.fmskit.list.BottomSheetSelectorViewModel
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentAddInteractionBinding
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.people.picker.PeoplePickerFragment
import com.norrevex.genesisapp.people.picker.PeoplePickerViewModel
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.slashToApiFormat
import com.norrevex.genesisapp.utils.todaySlashFormat
import com.norrevex.genesisapp.utils.ViewUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Calendar

import mb.android.kits.sccrm.network.BaseResponseIgnoreData
import mb.android.kits.sccrm.service.SimpleChurchApi
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.entities.InteractionTypeEntity
import mb.android.kits.sccrm.session.entities.InteractionTypes
import mb.android.kits.sccrm.session.entities.SessionMetadata

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddEditInteractionFragment : GenesisBaseFragment() {
    /**
     * Set in onCreateView. Every later access goes through safe calls, so a missing binding turns
     * each UI step into a no-op rather than a crash.
     */
    var binding: FragmentAddInteractionBinding? = null

    /**
     * Both pickers are scoped to the activity, so this fragment and the sheets it shows share one
     * instance and pass selections back through its itemSelectedEvent.
     */
    private val bottomSheetModel: BottomSheetSelectorViewModel by activityViewModels()
    private val peoplePickerModel: PeoplePickerViewModel by activityViewModels()

    /**
     * Null means the form creates a new interaction. Non-null means save() edits the interaction
     * with this id.
     */
    private var editInteraction: InteractionViewModel.Interaction? = null
    private var type: InteractionViewType = InteractionViewType.assign
    /**
     * These three ids are filled by the selectors or by edit prefill. validate() rejects a save
     * while any of them is null.
     */
    var typeId: Long? = null
    var targetUserId: Long? = null
    var assigneeUserId: Long? = null

    companion object {
        /**
         * The bundle keys "type" and "editInteraction" must match the ones onCreate reads.
         */
        fun newInstance(type: InteractionViewType, editInteraction: InteractionViewModel.Interaction?): AddEditInteractionFragment {
            val fragment = AddEditInteractionFragment()
            val args = Bundle()
            args.putSerializable("type", type)
            args.putSerializable("editInteraction", editInteraction)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments take precedence over saved state. If both are null the fragment refuses to
        // start.
        val bundle = arguments ?: savedInstanceState

        bundle?.let {
            // The cast is non-nullable, so "type" must be present, while "editInteraction" may be
            // absent and yields null.
            type = it.getSerializable("type") as InteractionViewType
            editInteraction = it.getSerializable("editInteraction") as? InteractionViewModel.Interaction
        } ?: throw IllegalArgumentException("Fragment arguments are missing, use newInstance function.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddInteractionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Order matters here. initInteractionType sets a default typeId before edit prefill replaces
     * it. Prefill sets the complete toggle, which triggers the listener from initDateCompleted
     * outside assign mode. initVisibilities runs last so it sees the final toggle state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initInteractionType()
        initTargetSelector()
        initAssigneeSelector()
        initDateCompleted()
        initCompleteByDate()
        initSaveButton()

        editInteraction?.let { initEditInteraction(it) }

        initVisibilities()
    }

    private fun initEditInteraction(interaction: InteractionViewModel.Interaction) {
        // interaction type
        binding?.addInteractionTypeEdit?.setText(interaction.type)

        // instructions
        binding?.addInteractionInstructions?.setText(interaction.instructions)

        // summary
        binding?.addInteractionSummary?.setText(interaction.summary)

        // complete toggle, completed date, complete by date
        binding?.addInteractionCompleteToggle?.isChecked = interaction.completed
        // These fill the themedTextFieldDate views, while initDateCompleted prefilled the separate
        // themedTextFieldDateEdit view.
        binding?.addInteractionCompletedDate?.themedTextFieldDate?.setText(interaction.completedDate)
        binding?.addInteractionCompleteByDate?.themedTextFieldDate?.setText(interaction.completeByDate)
        binding?.addInteractionNotifyOnCompleteToggle?.isChecked = interaction.notifyOnComplete

        // target/assignee
        binding?.addInteractionTargetText?.setText(interaction.targetName)
        binding?.addInteractionAssigneeText?.setText(interaction.assignedName)

        // Copying the ids lets an edit pass validate() without reopening any picker.
        typeId = interaction.typeId
        targetUserId = interaction.targetUserId
        assigneeUserId = interaction.assignedUserId
    }

    private fun initInteractionType() {
        binding?.addInteractionType?.hint = getString(R.string.interactionType)

        // Only types the session may use for this mode become choices. Each item carries its
        // entity as the value so the observer can read the id back.
        val types = InteractionTypes.get(type)
            .filter { SessionMetadata.hasInteractionsPermission(type, it.aid.toInt()) }
            .map { BottomSheetSelectorItem(it.name, false, it, null, true) }

        binding?.addInteractionTypeCaret?.imageTintList = ColorStateList.valueOf(Config.themeColors.secondaryTextColor)

        binding?.addInteractionTypeEdit?.setOnClickListener {
            bottomSheetModel.initialize(types, getString(R.string.interactionType), false)
            // The observer is attached each time the sheet opens. If the chosen value is not an
            // InteractionTypeEntity, typeId becomes null and validate() later returns false with
            // no message.
            bottomSheetModel.itemSelectedEvent.observe(viewLifecycleOwner) {
                typeId = (it.value as? InteractionTypeEntity)?.aid
                binding?.addInteractionType?.setText(it.name)
            }

            BottomSheetSelectorFragment<InteractionTypeEntity>().show(parentFragmentManager, "bottomSheetSelector")
        }

        // The default comes from the first entry of the unfiltered list. With no types, typeId is
        // -1, not null, and the field is blank.
        val firstType = InteractionTypes.get(type).firstOrNull()
        typeId = firstType?.aid ?: -1
        binding?.addInteractionType?.setText(firstType?.name ?: "")
    }

    fun initTargetSelector() {
        // The hint doubles as the field name in validate()'s missing-field toast.
        val placeholder = if (type == InteractionViewType.log) {
            getString(R.string.interactedWith)
        } else {
            getString(R.string.interactWith)
        }

        binding?.addInteractionTargetText?.hint = placeholder

        val permissionFilter = if (type == InteractionViewType.log) {
            SimpleChurchApi.PermissionFilter.logInteractions
        } else {
            SimpleChurchApi.PermissionFilter.assignInteractions
        }

        binding?.addInteractionTargetEdit?.setOnClickListener {
            // The picker gets the typeId current at click time, so changing the type first changes
            // the people offered.
            peoplePickerModel.initialize(placeholder, true, permissionFilter, typeId)
            peoplePickerModel.itemSelectedEvent.observe(viewLifecycleOwner) {
                targetUserId = it.id
                binding?.addInteractionTargetText?.setText(it.name)
            }

            PeoplePickerFragment().show(parentFragmentManager, "peoplePicker")
        }
    }

    fun initAssigneeSelector() {
        // The when covers all four modes, so adding a mode requires a new branch here.
        val placeholder = when (type) {
            InteractionViewType.log -> getString(R.string.completedBy)
            InteractionViewType.assign -> getString(R.string.assignTo)
            InteractionViewType.edit, InteractionViewType.view -> getString(R.string.assignedTo)
        }

        binding?.addInteractionAssigneeText?.hint = placeholder

        binding?.addInteractionAssigneeEdit?.setOnClickListener {
            peoplePickerModel.initialize(placeholder, true, SimpleChurchApi.PermissionFilter.assignInteractions, typeId)
            peoplePickerModel.itemSelectedEvent.observe(viewLifecycleOwner) {
                assigneeUserId = it.id
                binding?.addInteractionAssigneeText?.setText(it.name)
            }

            PeoplePickerFragment().show(parentFragmentManager, "peoplePicker")
        }
    }

    fun initDateCompleted() {
        // Assign mode skips this setup entirely, so no toggle listener is set and no default
        // completion date is filled.
        if (type == InteractionViewType.assign) return

        binding?.addInteractionCompletedDate?.themedTextFieldDateIcon?.setImageResource(R.drawable.calendar_check_filled)
        binding?.addInteractionCompletedDate?.themedTextFieldDate?.setHint(R.string.dateCompleted)

        // Keeps the completed-date field visible only while the interaction is marked complete.
        binding?.addInteractionCompleteToggle?.setOnCheckedChangeListener { _, isChecked ->
            binding?.addInteractionCompletedDate?.root?.let { with(ViewUtils) { it.setVisibleIf(isChecked) } }
        }

        binding?.addInteractionCompletedDate?.themedTextFieldDateEdit?.let {
            // maxDateToday stops the user picking a completion date in the future.
            it.setOnClickListener(dateClickListener(getString(R.string.dateCompleted), it, maxDateToday = true))
        }
        // Pre-fills today's date in the same slash format that dateClickListener writes.
        binding?.addInteractionCompletedDate?.themedTextFieldDateEdit?.setText(todaySlashFormat())
    }

    fun initCompleteByDate() {
        // Log mode never sets a due date, so this field stays unwired there.
        if (type == InteractionViewType.log) return

        binding?.addInteractionCompleteByDate?.themedTextFieldDateIcon?.setImageResource(R.drawable.calendar_check_filled)
        binding?.addInteractionCompleteByDate?.themedTextFieldDate?.setHint(R.string.completeBy)
        binding?.addInteractionCompleteByDate?.themedTextFieldDateEdit?.let {
            it.setOnClickListener(dateClickListener(getString(R.string.completeBy), it, minDateToday = true))
        }
    }

    fun initSaveButton() {
        // View mode uses -1 as a marker for keeping the layout's own button text, yet the button
        // still calls save().
        val buttonText = when (type) {
            InteractionViewType.log -> R.string.logInteraction
            InteractionViewType.assign -> R.string.assignInteraction
            InteractionViewType.edit -> R.string.save
            InteractionViewType.view -> -1
        }

        if (buttonText != -1) binding?.addInteractionSave?.setText(getString(buttonText))
        binding?.addInteractionSave?.setOnClickListener { save() }
    }

    /**
     * Edit mode reads the toggle only once here. Later toggle changes are handled by the listener
     * from initDateCompleted.
     */
    fun initVisibilities() {
        binding?.addInteractionInstructions?.visibility = when (type) {
            InteractionViewType.log -> View.GONE
            InteractionViewType.assign, InteractionViewType.edit, InteractionViewType.view -> View.VISIBLE
        }

        binding?.addInteractionSummary?.visibility = when (type) {
            InteractionViewType.log -> View.VISIBLE
            InteractionViewType.assign -> View.GONE
            InteractionViewType.edit, InteractionViewType.view -> View.VISIBLE
        }

        binding?.addInteractionCompleteContainer?.visibility = when (type) {
            InteractionViewType.log -> View.GONE
            InteractionViewType.assign -> View.GONE
            InteractionViewType.edit, InteractionViewType.view -> View.VISIBLE
        }

        binding?.addInteractionCompletedDate?.root?.visibility = when (type) {
            InteractionViewType.log -> View.VISIBLE
            InteractionViewType.assign -> View.GONE
            InteractionViewType.edit -> if (binding?.addInteractionCompleteToggle?.isChecked == true) View.VISIBLE else View.GONE
            InteractionViewType.view -> View.VISIBLE
        }

        binding?.addInteractionCompleteByDate?.root?.visibility = when (type) {
            InteractionViewType.log -> View.GONE
            InteractionViewType.assign -> View.VISIBLE
            InteractionViewType.edit, InteractionViewType.view -> View.VISIBLE
        }

        binding?.addInteractionNotifyOnCompleteContainer?.visibility = when (type) {
            InteractionViewType.log -> View.GONE
            InteractionViewType.assign -> View.VISIBLE
            InteractionViewType.edit -> View.VISIBLE
            InteractionViewType.view -> View.GONE
        }
    }

    /**
     * The checks run in order and the first missing field wins. A null typeId fails silently,
     * while missing people show a toast naming the field by its hint.
     */
    fun validate(): Boolean {
        if (typeId == null) {
            return false
        }

        if (targetUserId == null) {
            Toast.makeText(context, getString(R.string.missingFieldMessage, binding?.addInteractionTargetText?.hint), Toast.LENGTH_LONG).show()
            return false
        }

        if (assigneeUserId == null) {
            Toast.makeText(context, getString(R.string.missingFieldMessage, binding?.addInteractionAssigneeText?.hint), Toast.LENGTH_LONG).show()
            return false
        }

        // summary is only required when logging or when the interaction is marked complete
        if (type != InteractionViewType.log && binding?.addInteractionCompleteToggle?.isChecked != true) {
            return true
        }

        if (binding?.addInteractionSummaryEdit?.text.isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.missingFieldMessage, binding?.addInteractionSummary?.hint), Toast.LENGTH_LONG).show()
            return false
        }

        return true
    }

    fun save() {
        if (!validate()) {
            return
        }

        // When the interaction is marked complete, the complete-by date is sent as null.
        val completed = binding?.addInteractionCompleteToggle?.isChecked ?: false
        val rawCompleteByDate = binding?.addInteractionCompleteByDate?.themedTextFieldDate?.text() ?: ""
        // The picker writes dates as month/day/year, and slashToApiFormat converts them for the
        // request.
        val completeByDate = slashToApiFormat(rawCompleteByDate)

        val edit = editInteraction
        if (edit == null) {
            // validate() has just checked these ids for null, so the 0 fallbacks are not reached
            // at this point.
            SimpleChurchService.addInteraction(
                typeId ?: 0,
                targetUserId ?: 0,
                assigneeUserId ?: 0,
                binding?.addInteractionInstructionsEdit?.text?.toString() ?: "",
                binding?.addInteractionSummaryEdit?.text?.toString() ?: "",
                binding?.addInteractionCompleteToggle?.isChecked ?: false,
                binding?.addInteractionNotifyOnCompleteToggle?.isChecked ?: false,
                if (completed) null else completeByDate,
                slashToApiFormat(binding?.addInteractionCompletedDate?.themedTextFieldDate?.text() ?: "")
            ).enqueue(object : Callback<BaseResponseIgnoreData> {
                override fun onResponse(call: Call<BaseResponseIgnoreData>, response: Response<BaseResponseIgnoreData>) {
                    // Success needs both a successful HTTP status and a body flag of true. A
                    // successful status with a missing body or a false flag is still treated as
                    // failure.
                    if (response.isSuccessful && response.body()?.success == true) {
                        saveSuccessful()
                    } else {
                        saveFailed()
                    }
                }

                // Network or parsing errors take the same failure path, and the throwable is not
                // shown.
                override fun onFailure(call: Call<BaseResponseIgnoreData>, t: Throwable) {
                    saveFailed()
                }
            })
        } else {
            // Sends the same fields as the add call, plus the id of the interaction being edited.
            SimpleChurchService.editInteraction(
                edit.id,
                typeId ?: 0,
                targetUserId ?: 0,
                assigneeUserId ?: 0,
                binding?.addInteractionInstructionsEdit?.text?.toString() ?: "",
                binding?.addInteractionSummaryEdit?.text?.toString() ?: "",
                binding?.addInteractionCompleteToggle?.isChecked ?: false,
                binding?.addInteractionNotifyOnCompleteToggle?.isChecked ?: false,
                if (completed) null else completeByDate,
                slashToApiFormat(binding?.addInteractionCompletedDate?.themedTextFieldDate?.text() ?: "")
            ).enqueue(object : Callback<BaseResponseIgnoreData> {
                override fun onResponse(call: Call<BaseResponseIgnoreData>, response: Response<BaseResponseIgnoreData>) {
                    if (response.isSuccessful && response.body()?.success == true) {
                        saveSuccessful()
                    } else {
                        saveFailed()
                    }
                }

                override fun onFailure(call: Call<BaseResponseIgnoreData>, t: Throwable) {
                    saveFailed()
                }
            })
        }
    }

    /**
     * View mode has no dedicated message and falls back to a generic success string.
     */
    private fun saveSuccessful() {
        val message = when (type) {
            InteractionViewType.log -> R.string.logInteractionSuccess
            InteractionViewType.assign -> R.string.assignInteractionSuccess
            InteractionViewType.edit -> R.string.editInteractionSuccess
            InteractionViewType.view -> R.string.success
        }

        // The toast appears only while the fragment is still attached, since the callback may
        // arrive after the user has left.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }

        // A back press closes the form after a successful save.
        activity?.onBackPressed()
    }

    /**
     * The form stays open with its input intact so the user can retry.
     */
    private fun saveFailed() {
        context?.let { Toast.makeText(it, R.string.errorSaveInteraction, Toast.LENGTH_LONG).show() }
    }

    /**
     * Each click builds a new dialog, so limits such as "today" are computed at click time.
     */
    private fun dateClickListener(title: String, textView: TextView, maxDateToday: Boolean = false, minDateToday: Boolean = false): View.OnClickListener =
        View.OnClickListener { _ ->
            val dpd = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
                val date = "${monthOfYear+1}/${dayOfMonth}/${year}"
                // monthOfYear is zero-based. For example, month 2 and day 5 give "3/5/" followed
                // by the year, with no zero padding.
                textView.text = date
            })
            dpd.setTitle(title)
            dpd.setAccentColor(Config.themeColors.accentColor)
            dpd.setCancelColor(Config.themeColors.accentColor)
            dpd.setOkColor(Config.themeColors.accentColor)
            dpd.vibrate(true)
            dpd.showYearPickerFirst(false)
            dpd.version = DatePickerDialog.Version.VERSION_2

            // The limit is the current moment, so the picker offers no later day.
            if (maxDateToday) {
                val now = Calendar.getInstance()
                dpd.maxDate = now
            }

            // Setting the minimum to now keeps the due date from falling before today.
            if (minDateToday) {
                val now = Calendar.getInstance()
                dpd.minDate = now
            }

            // The dialog is shown on the parent fragment manager, the same one used by the bottom
            // sheets.
            dpd.show(this.parentFragmentManager, "fragmentTag")
        }
}
