/*
 * Holds the state for one interaction screen. It loads an interaction through SimpleChurchService,
 * turns the response into a Serializable Interaction, and spreads its fields across LiveData that
 * a view can bind to. refresh fills these values from its Retrofit callback. completeToggled,
 * setCompletedDate and setSummary then replace the Interaction with an edited copy, and save sends
 * the summary, completion flag and completed date back. activeRequestId is shared by refresh and
 * its callbacks so that only the latest load's response is applied.
 */
package com.norrevex.genesisapp.interactions

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.utils.apiToMonthShortName
import com.norrevex.genesisapp.utils.apiToSlashFormat
import com.norrevex.genesisapp.utils.getString
import com.norrevex.genesisapp.utils.slashFormat
import com.norrevex.genesisapp.utils.slashToApiFormat
import java.io.Serializable
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import mb.android.kits.sccrm.interactions.InteractionResponse
import mb.android.kits.sccrm.network.BaseResponseIgnoreData
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InteractionViewModel : ViewModel() {
	
	/** Whether the view should refresh this interaction when it resumes. */
	var refreshOnResume = false
	
	private val job = SupervisorJob()
	private val uiScope = CoroutineScope(Dispatchers.Main + job)
	
	/** The ID of the interaction we are currently querying the API for, if any. */
	internal var activeRequestId: Long? = null
	
	/**
	 * True while a load is in flight; set back to false only when the matching response or failure
	 * is handled.
	 */
	val refreshing = MutableLiveData<Boolean>()
	
	data class Interaction(
		val id: Long,
		val type: String,
		val typeId: Long,
		val overdue: Boolean,
		val instructions: String,
		val completeByDate: String,
		val summary: String,
		val completed: Boolean,
		val completedDate: String,
		val targetName: String,
		val targetUserId: Long,
		val targetShowPlaceholderImage: Boolean,
		val targetClickable: Boolean,
		val assignedName: String,
		val assignedUserId: Long,
		val assignedShowPlaceholderImage: Boolean,
		val assignedUserClickable: Boolean,
		val creatorName: String,
		val creatorUserId: Long,
		val creatorClickable: Boolean,
		val canEdit: Boolean,
		val notifyOnComplete: Boolean
	) : Serializable {

		companion object {
			/**
			 * Null strings become empty. A placeholder image is used when the person has no
			 * picture or cannot be viewed; for example, hasPicture true with canView false gives a
			 * placeholder and a non-clickable target. A missing creator gives an empty name, uid 0
			 * and not clickable.
			 */
			fun fromApi(apiModel: InteractionResponse.Interaction): Interaction {
				return Interaction(
					id = apiModel.id,
					type = apiModel.type.name,
					typeId = apiModel.aid,
					overdue = apiModel.overdue,
					instructions = apiModel.instructions.orEmpty(),
					completeByDate = apiModel.dateCompleteBy.orEmpty().apiToMonthShortName().orEmpty(),
					summary = apiModel.summary.orEmpty(),
					completed = apiModel.completed,
					completedDate = apiToSlashFormat(apiModel.dateCompleted.orEmpty()),
					targetName = apiModel.person.fullName,
					targetUserId = apiModel.person.uid,
					targetShowPlaceholderImage = !apiModel.person.hasPicture || !apiModel.person.canView,
					targetClickable = apiModel.person.canView,
					assignedName = apiModel.assignee.fullName,
					assignedUserId = apiModel.assignee.uid,
					assignedShowPlaceholderImage = !apiModel.assignee.hasPicture || !apiModel.assignee.canView,
					assignedUserClickable = apiModel.assignee.canView,
					creatorName = apiModel.creator?.fullName.orEmpty(),
					creatorUserId = apiModel.creator?.uid ?: 0L,
					creatorClickable = apiModel.creator?.canView ?: false,
					canEdit = apiModel.canEdit,
					notifyOnComplete = apiModel.notifyOnComplete
				)
			}
		}
	}
	
	// Interaction properties
	
	internal val _interaction = MutableLiveData<Interaction>()
	val interaction: LiveData<Interaction> = _interaction
	
	internal val _errorMessage = MutableLiveData<String>()
	val errorMessage: LiveData<String> = _errorMessage
	
	val saveSuccessMessage = MutableLiveData<String>()
	
	/**
	 * Starts as GONE so the overdue marker stays hidden until a load reports the interaction as
	 * overdue.
	 */
	internal val _overdueVisibility = MutableLiveData(View.GONE)
	val overdueVisibility: LiveData<Int> = _overdueVisibility
	
	internal val _completeByText = MutableLiveData<String>()
	val completeByText: LiveData<String> = _completeByText
	
	val summaryText = MutableLiveData<String>()
	
	val completeToggled = MutableLiveData<Boolean>()
	
	val completedDateVisibility = MutableLiveData(View.GONE)
	
	val completedDate = MutableLiveData<String>()
	
	val createdByText = MutableLiveData<String>()
	
	// Methods
	
	/**
	 * Refresh the interaction from the API. This begins a call to [SimpleChurchService.getInteraction] and
	 * notifies observers through [interaction]. If the refresh fails, this will cause updates through
	 * [errorMessage]. Responses to any earlier request for an Interaction are ignored once this request starts.
	 */
	fun refresh(interactionId: Long) {
		
		// Ignore this call if we were already trying to refresh this interaction.
		if (activeRequestId == interactionId) { return }
		
		// Record the current request so we can match up the call if any.
		activeRequestId = interactionId
		// Set before enqueueing so the view shows progress at once; only the callbacks below clear
		// it.
		refreshing.value = true
		
		// With Retrofit on Android, callbacks arrive on the main thread, which the direct .value
		// assignments below depend on.
		SimpleChurchService.getInteraction(interactionId).enqueue(object: Callback<InteractionResponse> {
			
			override fun onResponse(call: Call<InteractionResponse>, response: Response<InteractionResponse>) {
				
				// Ignore this callback if this wasn't this view model's active request.
				if (activeRequestId == null || activeRequestId != interactionId) {
					return
				}
				
				// Success needs an HTTP 2xx status, a body whose success flag is true, and
				// non-null data; anything else is treated as a failure.
				if (response.isSuccessful && response.body()?.success == true && response.body()?.data != null) {
					activeRequestId = null
					refreshing.value = false
					response.body()?.data?.let {
						_interaction.value = Interaction.fromApi(it)
						// The derived fields are read back from interaction.value, which was
						// assigned on the line above.
						_overdueVisibility.value = if (interaction.value?.overdue == true) View.VISIBLE else View.GONE
						_completeByText.value = getString(R.string.completeByDate, interaction.value?.completeByDate.orEmpty())
						summaryText.value = interaction.value?.summary
						completeToggled.value = interaction.value?.completed
						completedDateVisibility.value = if (interaction.value?.completed == true) View.VISIBLE else View.GONE
						completedDate.value = interaction.value?.completedDate
						// A blank creator name gives empty text, so the created-by label is not
						// shown with an empty name.
						createdByText.value = if (interaction.value?.creatorName.isNullOrBlank()) "" else getString(R.string.createdBy, interaction.value?.creatorName.orEmpty())
					}
				} else {
					// Routes through onFailure so the request is cleared and the error message is
					// set in one place; activeRequestId still matches here, so its guard passes.
					onFailure(call, RuntimeException("Error with interactions/id GET response: ${response.code()}}."))
				}
			}
			
			override fun onFailure(call: Call<InteractionResponse>, error: Throwable) {
				
				// Ignore this callback if this wasn't this view model's active request.
				if (activeRequestId == null || activeRequestId != interactionId) {
					return
				}
				
				refreshing.value = false
				activeRequestId = null
				_errorMessage.value = getString(R.string.errorViewInteraction)
				Logging.logException(error)
			}
		})
	}
	
	fun completeToggled(toggled: Boolean) {
		// Toggling on stamps today's date in slash format, and toggling off clears it. For
		// example, toggled false gives completedDate "" and visibility GONE. If nothing has loaded
		// yet, the copy stays null.
		_interaction.value = interaction.value?.copy(
			completed = toggled,
			completedDate = if (toggled) slashFormat().format(Calendar.getInstance().time) else ""
		)
		completedDate.value = interaction.value?.completedDate
		completedDateVisibility.value = if (toggled) View.VISIBLE else View.GONE
	}
	
	fun setCompletedDate(completedDate: String) {
		// The date is expected in slash format, because save converts it with slashToApiFormat.
		_interaction.value = interaction.value?.copy(completedDate = completedDate)
		this.completedDate.value = completedDate
	}
	
	fun setSummary(summary: String) {
		// Only the Interaction changes here; summaryText is not updated, so the view keeps what
		// the user typed.
		_interaction.value = interaction.value?.copy(summary = summary)
	}
	
	/** Push the current state of the interaction out to the API. */
	fun save() {
		// Does nothing until an interaction has loaded. Unlike refresh, it has no request guard,
		// so overlapping saves each report their own result.
		interaction.value?.let { i ->
			SimpleChurchService.updateInteraction(
				id = i.id,
				summary = i.summary,
				complete = i.completed,
				completedDate = slashToApiFormat(i.completedDate)
			).enqueue(object: Callback<BaseResponseIgnoreData> {
				override fun onResponse(call: Call<BaseResponseIgnoreData>, response: Response<BaseResponseIgnoreData>) {
					// Success is judged by HTTP status alone; the body's success flag is not
					// checked.
					if (response.isSuccessful) {
						saveSuccessMessage.value = getString(R.string.success)
					} else {
						onFailure(call, RuntimeException("Update interaction response was unsuccessful."))
					}
				}
				
				override fun onFailure(call: Call<BaseResponseIgnoreData>, error: Throwable) {
					// A failed save sets only the error message and does not touch refreshing or
					// activeRequestId.
					_errorMessage.value = getString(R.string.errorSaveInteraction)
					Logging.logException(error)
				}
			})
		}
	}
}
