/*
 * Loads one person's record by uid and publishes it as LiveData: the member data, the edit rights
 * derived from it, a thumbnail photo URI and an error message. activeRequestUid tracks the request
 * in flight: refresh skips a repeat of the same uid, and callbacks drop results when a newer
 * request has replaced theirs. The instance registers with EventBus when it is built and
 * unregisters in onCleared. Photo update events for the current person set refreshPhoto.
 */
package com.norrevex.genesisapp.people

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Events
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse.Data
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.entities.SessionMetadata
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewPersonViewModel : ViewModel() {
    enum class EditType {
        viewOnly,
        editable,
        proposeEdit;

        companion object {
            /**
             * canEditAllFields outranks canEdit: both true gives editable, canEdit alone gives
             * proposeEdit, and neither gives viewOnly.
             */
            fun fromMember(member: Data): EditType = when {
                member.canEditAllFields -> editable
                member.canEdit -> proposeEdit
                else -> viewOnly
            }
        }
    }

    private val context = GenesisAppApplication.getInstance()
    /**
     * 0 means no request is in flight.
     */
    private var activeRequestUid: Long = 0

    /**
     * Set by the activity before it opens the edit screen.
     */
    var refreshOnResume = false

    private val _member = MutableLiveData<Data>()
    val member: LiveData<Data> get() = _member

    private val _photoUri = MutableLiveData<Uri>()
    val photoUri: LiveData<Uri> get() = _photoUri

    private val _editType = MutableLiveData<EditType>()
    val editType: LiveData<EditType> get() = _editType

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    val refreshPhoto = MutableLiveData<Boolean>()

    init {
        EventBus.getDefault().register(this)
    }

    fun refresh(uid: Long) {
        // Only a request still in flight for the same uid is skipped; the callbacks reset this to
        // 0, so the same uid can be loaded again later.
        if(activeRequestUid == uid) return
        activeRequestUid = uid

        // Reload photo
        val photoUrl = "https://${SccrmOrg.domain()}/upload/${SccrmOrg.subdomain()}/profilePictures/${uid}_thumb.jpg"
        // The photo URI is published at once, without waiting for the person request.
        _photoUri.value = Uri.parse(photoUrl)

        SimpleChurchService.getPersonByUid(uid).enqueue(object : Callback<GetPersonResponse> {
            // Captures the uid this callback belongs to, so the callbacks can compare it with the
            // request that is current when the answer arrives.
            val requestUid = activeRequestUid

            override fun onResponse(call: Call<GetPersonResponse>, response: Response<GetPersonResponse>) {
                // Drops stale answers: after refresh(5) then refresh(7), the response for 5 has
                // requestUid 5, not 7, and is ignored.
                if(requestUid != activeRequestUid) return
                activeRequestUid = 0

                // Both HTTP success and the body's success flag are required; a success with null
                // data changes nothing and sets no error.
                if (response.isSuccessful && response.body()?.success == true) {
                    response.body()?.data?.let {
                        _member.value = it
                        _editType.value = EditType.fromMember(it)
                    }
                } else {
                    _errorMessage.value = context.getString(R.string.errorViewMember, SessionMetadata.displayTermMember())
                    Logging.logException(java.lang.RuntimeException("Error with person/uid GET response: ${response.code()}}."))
                }
            }

            override fun onFailure(call: Call<GetPersonResponse>, t: Throwable) {
                // Same staleness check as in onResponse.
                if(requestUid != activeRequestUid) return
                activeRequestUid = 0

                _errorMessage.value = context.getString(R.string.errorViewMember, SessionMetadata.displayTermMember())
                Logging.logException(t)
            }
        })
    }

    /**
     * Delivered on the main thread, where setting LiveData.value is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoUpdate(evt: Events.PhotoUpdate) {
        // Matches either the uid being loaded or the uid of the member already loaded.
        if(evt.uid != activeRequestUid && evt.uid != member.value?.uid?.toLong())
            return

        // Works only as a signal: the value is always true.
        refreshPhoto.value = true
    }

    override fun onCleared() {
        super.onCleared()

        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this)
    }
}
