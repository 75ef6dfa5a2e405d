/*
 * Confirms an accept or decline for one event. The dialog is built only through showDialog, which
 * stores the mode and event in its arguments; onViewCreated reads them back, fills the card and
 * shows only the button that matches the mode. Pressing that button posts a StatusUpdate to
 * DialogViewModel, which belongs to the activity, so the fragment that opened the dialog can
 * observe the answer after the dialog is gone, and then dismisses the dialog. Cancel dismisses
 * without posting anything.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ServiceplanningAssignmentDialogBinding
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf
import mb.android.kits.sccrm.utils.SingleObserverTransientLiveEvent

/**
 * Asks to confirm accepting or declining an assignment, with an optional note; the answer goes out
 * through the activity's DialogViewModel.
 */
class ServicePlanningAssignmentDialogFragment : DialogFragment(), DialogEventListener {

    /**
     * Each mode carries the status it sends, so the handler reads eventType.status instead of
     * branching on the button.
     */
    enum class Mode(val status: ServicePlanningListItem.Event.Status) {
        accept(ServicePlanningListItem.Event.Status.accepted),
        decline(ServicePlanningListItem.Event.Status.declined)
    }

    /**
     * The note is null when the user typed nothing but whitespace.
     */
    data class StatusUpdate(
        val event: ServicePlanningListItem.Event,
        val status: ServicePlanningListItem.Event.Status,
        val note: String?
    )

    /**
     * Each answer is delivered once, so a list page coming back does not send it again.
     */
    class DialogViewModel : ViewModel() {
        val statusUpdate = SingleObserverTransientLiveEvent<StatusUpdate>()
    }

    /**
     * Because it is scoped to the activity, this is the same instance that the opening fragment
     * observes.
     */
    private val dialogViewModel: DialogViewModel by activityViewModels()
    private var binding: ServiceplanningAssignmentDialogBinding? = null

    companion object {
        /**
         * The keys must match between showDialog and onViewCreated.
         */
        private const val ARG_MODE = "mode"
        private const val ARG_EVENT = "event"

        fun showDialog(fragmentManager: FragmentManager, mode: Mode, event: ServicePlanningListItem.Event) {
            val dialog = ServicePlanningAssignmentDialogFragment()
            dialog.arguments = Bundle().apply {
                // Mode is an enum and therefore Serializable; the event goes in as a Parcelable.
                putSerializable(ARG_MODE, mode)
                putParcelable(ARG_EVENT, event)
            }
            dialog.show(fragmentManager, "servicePlanningAssignmentDialog")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ServiceplanningAssignmentDialogBinding.inflate(inflater, container, false)
        // The card draws the dialog's background.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast relies on showDialog having written a Mode; requireArguments throws if the
        // dialog has no arguments.
        val mode = requireArguments().getSerializable(ARG_MODE) as Mode
        // Without an event the card stays empty and no button gets a listener, so only closing the
        // dialog works.
        val event = requireArguments().getParcelable<ServicePlanningListItem.Event>(ARG_EVENT) ?: return
        binding?.apply {
            txtTitleMessage.setText(
                if (mode == Mode.accept) R.string.servicePlanningAcceptTitle else R.string.servicePlanningDeclineTitle
            )
            txtDate.text = event.date
            txtTime.text = event.time
            txtAddress.text = event.location
            txtMyRoleTile.text = event.role
            txtTeamName.text = event.team
            imgServiceStatus.setImageResource(event.iconResource)
            imgProfileAvatar.loadServicePlanningPhoto(event.userProfileUrl)
            // Exactly one of accept and decline is visible, so the two listeners below never both
            // apply.
            btnServicePlanningItemAccept.setVisibleIf(mode == Mode.accept)
            btnServicePlanningItemDecline.setVisibleIf(mode == Mode.decline)
            // Both buttons call the same handler with the dialog's mode, so the mode decides the
            // status, not the button pressed.
            btnServicePlanningItemAccept.setOnClickListener {
                // The note is read when the button is clicked, not when the view is built.
                onApproveAndDeclineButtonClick(mode, event, edtAddNote.text?.toString())
            }
            btnServicePlanningItemDecline.setOnClickListener {
                onApproveAndDeclineButtonClick(mode, event, edtAddNote.text?.toString())
            }
            btnServicePlanningItemCancel.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * For example, mode decline with the note "  " posts StatusUpdate(event, declined, null).
     */
    override fun onApproveAndDeclineButtonClick(
        eventType: Mode,
        interaction: ServicePlanningListItem.Event,
        noteText: String?
    ) {
        // A blank note is sent as no note.
        dialogViewModel.statusUpdate.value = StatusUpdate(interaction, eventType.status, noteText?.takeIf { it.isNotBlank() })
        // The dialog is dismissed only after the value is set, so the answer is posted before the
        // dialog goes away.
        dismiss()
    }
}
