/*
 * Backs a screen that edits an existing person or adds a new one. Every network result is
 * published as an EditPersonViewState on viewState or through the single-observer events. On
 * construction it injects dependencies and loads the current person. Group, note and check-in note
 * changes are buffered by the post/set methods until editPerson sends them. editPerson sends one
 * request per buffered change and counts them in pendingEditRequests. EditCallback decrements that
 * count and fires editRequestsFinished at zero. A picked photo is uploaded separately as a
 * multipart form after editing or adding.
 */
package mb.android.kits.sccrm.directory.viewModels

import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.profile.PhotoPicker
import java.io.File
import java.util.regex.Pattern
import javax.inject.Inject
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.AddPersonProvider
import mb.android.kits.sccrm.directory.EditPersonProvider
import mb.android.kits.sccrm.directory.GetPersonByUidProvider
import mb.android.kits.sccrm.directory.GetPersonProvider
import mb.android.kits.sccrm.directory.ProfilePictureProvider
import mb.android.kits.sccrm.directory.UpdateProfileVisibilityProvider
import mb.android.kits.sccrm.directory.entities.ProfileVisibility
import mb.android.kits.sccrm.directory.net.request.AddPersonRequest
import mb.android.kits.sccrm.directory.net.request.EditPersonRequest
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState.EditPersonCallSuccess
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState.GetPersonCallInProgress
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState.GetPersonCallSuccess
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState.ProfilePictureInProgress
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState.SaveProfilePictureSuccess
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState.ShowError
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState.ShowImageError
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState.UpdateVisibilitySettingsFailure
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState.UpdateVisibilitySettingsProgress
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState.UpdateVisibilitySettingsSuccess
import mb.android.kits.sccrm.network.BaseResponseIgnoreData
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.entities.SessionMetadata
import mb.android.kits.sccrm.signin.net.MuxCallProvider
import mb.android.kits.sccrm.utils.SingleObserverTransientLiveEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditPersonViewModel : ViewModel() {
    /**
     * Created lazily and exposed read-only through viewState. Most callbacks assign value, which
     * LiveData allows only on the main thread, while uploadImage uses postValue, which works from
     * any thread.
     */
    private val _viewState: MutableLiveData<EditPersonViewState> by lazy {
        MutableLiveData<EditPersonViewState>()
    }
    val viewState: LiveData<EditPersonViewState> get() {
        return _viewState
    }

    /**
     * Null means there is no note change. editPerson counts this note and sends it only when it is
     * non-null.
     */
    private var pendingNoteUpdate: String? = null
    fun getPendingNoteUpdate(): String? = pendingNoteUpdate
    fun setPendingNoteUpdate(pendingNoteUpdate: String?) {
        this.pendingNoteUpdate = pendingNoteUpdate
    }

    /**
     * Follows the same null rule as pendingNoteUpdate, but for the check-in note.
     */
    private var pendingCheckinNoteUpdate: String? = null
    fun getPendingCheckinNoteUpdate(): String? = pendingCheckinNoteUpdate
    fun setPendingCheckinNoteUpdate(pendingCheckinNoteUpdate: String?) {
        this.pendingCheckinNoteUpdate = pendingCheckinNoteUpdate
    }

    /**
     * Counts the editPerson calls still outstanding. editPerson sets it and each EditCallback
     * lowers it once, so it reaches zero only when every counted call has answered.
     */
    private var pendingEditRequests = 0

    val photo = MutableLiveData<PhotoPicker.PhotoUploadData>()
    val errorMessage = SingleObserverTransientLiveEvent<String>()
    val editRequestsFinished = SingleObserverTransientLiveEvent<Boolean>()
    val addRequestsFinished = SingleObserverTransientLiveEvent<Boolean>()

    /**
     * Application context, used only to resolve and format error strings.
     */
    private val context = SimpleChurchApplication.application

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    /**
     * Injection must come first because setInitialFormValues builds a provider from the lateinit
     * connectivityChecker, which would throw if read before it is set.
     */
    init {
        // Initialize the Component() and inject the connectivityChecker
        SimpleChurchApplication.netComponent.inject(this)

        // Load the person's initial form values
        setInitialFormValues()
    }

    /**
     * Maps the provider's CallState onto view states: Loading becomes GetPersonCallInProgress,
     * Success becomes GetPersonCallSuccess with the loaded data, and Error becomes ShowError with
     * the auth-failure flag.
     */
    private fun setInitialFormValues() {
        GetPersonProvider(connectivityChecker)
                .requestData { callState ->
                    when (callState) {
                    is CallState.Loading -> {
                        _viewState.value =
                                GetPersonCallInProgress
                    }
                    is CallState.Success -> {
                        _viewState.value =
                                GetPersonCallSuccess(callState.data)
                    }
                    is CallState.Error -> {
                        _viewState.value =
                                ShowError(callState.error, callState.authFailure)
                    }
                }
            }
    }

    /**
     * Pending group changes are keyed by group id. The set ignores a repeated removal, and the
     * maps keep only the last value posted for a group, so each group adds at most one request per
     * kind to the count.
     */
    private val pendingGroupRemovals: MutableSet<Long> = mutableSetOf()
    private val pendingGroupJoinDates: MutableMap<Long, String> = mutableMapOf()
    private val pendingGroupActivations: MutableMap<Long, Boolean> = mutableMapOf()

    /**
     * Dropping any buffered activation and join date for the group means editPerson won't send
     * those calls for a group being removed. For example, activating group 7 and then removing it
     * sends only the removal.
     */
    fun postPendingGroupRemoval(groupId: Long) {
        pendingGroupActivations.remove(groupId)
        pendingGroupJoinDates.remove(groupId)
        pendingGroupRemovals.add(groupId)
    }

    fun postPendingGroupActivation(groupId: Long, isActive: Boolean) {
        pendingGroupActivations[groupId] = isActive
    }

    fun postPendingGroupJoinDate(groupId: Long, joinDate: String) {
        pendingGroupJoinDates[groupId] = joinDate
    }

    /**
     * Uses the same state mapping as the initial load but for the given uid, so a successful load
     * replaces the form with that family member's data.
     */
    fun selectedFamilyMemberDetails(uid: Long) {
        GetPersonByUidProvider(connectivityChecker, uid)
                .requestData { callState ->
                    when (callState) {
                        is CallState.Loading -> {
                            _viewState.value =
                                    GetPersonCallInProgress
                        }
                        is CallState.Success -> {
                            _viewState.value =
                                    GetPersonCallSuccess(callState.data)
                        }
                        is CallState.Error -> {
                            _viewState.value =
                                    ShowError(callState.error, callState.authFailure)
                        }
                    }
                }
    }

    /**
     * All four fields are required. The email must also match the pattern, while the mobile number
     * is only checked for being non-blank, not for its format.
     */
    fun validInputs(email: String?, mobileNumber: String?,
                    firstName: String?, lastName: String?):Boolean {
        return !firstName.isNullOrBlank() && !lastName.isNullOrBlank() &&  isEmailValid(email) && !mobileNumber.isNullOrBlank()
    }
    private fun isEmailValid(email: String?): Boolean {
        // Null or empty email is rejected before the regex runs.
        return !(email == null || TextUtils.isEmpty(email)) && validEmail(email)
    }
    /**
     * Checks that the email has the basic local@domain.tld shape.
     */
    private fun validEmail(email: CharSequence): Boolean {
        val PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{1,63}"
        val pattern: Pattern = Pattern.compile(PATTERN)
        return pattern.matcher(email).matches()
    }

    /**
     * Invalid input sends no edit request and emits no state. Loading reuses
     * GetPersonCallInProgress.
     */
    fun editProfile(editProfileRequest: EditPersonRequest) {
        if(validInputs(editProfileRequest.mail, editProfileRequest.phoneCell,
                        editProfileRequest.fname, editProfileRequest.lname)) {
            val provider = EditPersonProvider(connectivityChecker, editProfileRequest)
            provider.request = editProfileRequest
            provider.requestData {callState ->
                when (callState) {
                    is CallState.Loading -> {
                        _viewState.value =
                                GetPersonCallInProgress
                    }
                    is CallState.Success -> {
                        _viewState.value =
                                EditPersonCallSuccess()
                    }
                    is CallState.Error -> {
                        _viewState.value =
                                ShowError(callState.error, callState.authFailure)
                    }
                }
            }
        }

        // This upload runs whether or not validation passed or the edit succeeded.
        photo.value?.let {
            uploadImage(it.compressedFile, it.croppedBounds.left, it.croppedBounds.top, it.croppedBounds.height(),
                    it.croppedBounds.width(), editProfileRequest.userId.toString())
        }
    }

    fun editPerson(editProfileRequest: EditPersonRequest) {
        // The 1 is for the main editPerson call; each buffered change adds one more. For example,
        // 2 removals, 1 activation, no join dates and a note give 1+2+1+0+1+0 = 5. The photo
        // upload is not counted.
        val pending = 1 +
                pendingGroupRemovals.size +
                pendingGroupActivations.size +
                pendingGroupJoinDates.size +
                (if (pendingNoteUpdate != null) 1 else 0) +
                (if (pendingCheckinNoteUpdate != null) 1 else 0)

        // Set before any enqueue, so no callback can lower the count before it holds the full
        // total.
        pendingEditRequests = pending

        // Retrofit delivers enqueued callbacks on Android's main thread, which lets EditCallback
        // assign LiveData values directly.
        SimpleChurchService.editPerson(editProfileRequest).enqueue(EditCallback(this, R.string.editPersonError))

        // Without a userId only the main edit call is sent. The group, note and photo steps below
        // are all skipped.
        val uid = editProfileRequest.userId ?: return

        for (groupId in pendingGroupRemovals) {
            SimpleChurchService.removeFromGroup(uid, groupId).enqueue(EditCallback(this, R.string.editPersonRemoveGroupError))
        }

        for ((groupId, activateGroup) in pendingGroupActivations) {
            // The error text depends on whether the group is being activated or deactivated.
            val errorMessage = if (activateGroup) {
                R.string.editPersonActivateGroupError
            } else {
                R.string.editPersonInactivateGroupError
            }

            SimpleChurchService.setGroupActivation(uid, groupId, activateGroup).enqueue(EditCallback(this, errorMessage))
        }

        for ((groupId, joinDate) in pendingGroupJoinDates) {
            SimpleChurchService.updateJoinDate(uid, groupId, joinDate).enqueue(EditCallback(this, R.string.editPersonJoinDateGroupError))
        }

        pendingNoteUpdate?.let {
            SimpleChurchService.updateNote(uid, it).enqueue(EditCallback(this, R.string.editPersonNoteError))
        }

        pendingCheckinNoteUpdate?.let {
            SimpleChurchService.updateCheckinNote(uid, it).enqueue(EditCallback(this, R.string.editPersonCheckinNoteError))
        }

        // Not part of pendingEditRequests, so editRequestsFinished can fire before or after this
        // upload ends.
        photo.value?.let {
            uploadImage(it.compressedFile, it.croppedBounds.left, it.croppedBounds.top, it.croppedBounds.height(),
                    it.croppedBounds.width(), uid.toString())
        }
    }


    /**
     * The new person's uid is known only from the success response, so the photo upload waits for
     * it.
     */
    fun addPerson(request: AddPersonRequest) {
        AddPersonProvider(request = request)
                .requestData { callState ->
                    when (callState) {
                        is CallState.Loading -> {
                            _viewState.value =
                                    GetPersonCallInProgress
                        }
                        is CallState.Success -> {
                            _viewState.value =
                                    EditPersonCallSuccess()
                            // Fires the add-finished event before the photo upload starts, so a
                            // listener may react while the picture is still uploading.
                            addRequestsFinished.value = true
                            photo.value?.let {
                                uploadImage(it.compressedFile, it.croppedBounds.left, it.croppedBounds.top,
                                        it.croppedBounds.height(), it.croppedBounds.width(), callState.data.uid.toString())
                            }
                            // uploadImage calls MuxCallProvider itself when it completes. This
                            // branch makes the same refresh happen once when there is no photo.
                            if(photo.value == null){
                                MuxCallProvider.requestData{}
                            }
                        }
                        is CallState.Error -> {
                            _viewState.value =
                                    ShowError(callState.error, callState.authFailure)
                            // Adds a formatted message to the ShowError state, filling the
                            // string's argument with the session's display term for a member.
                            errorMessage.setValue(context.getString(R.string.addPersonError, SessionMetadata.displayTermMember()))
                        }
                    }
                }
    }

    /**
     * Each callback lowers the view model's counter exactly once per call, through either
     * onResponse or onFailure.
     */
    class EditCallback(val viewmodel: EditPersonViewModel, @StringRes val errorMessageRes: Int):
    Callback<BaseResponseIgnoreData> {
        override fun onFailure(call: Call<BaseResponseIgnoreData>, error: Throwable) {
            viewmodel.pendingEditRequests -= 1

            // Each failed call posts its own message. Failures still count toward completion, so
            // editRequestsFinished fires after the last call whether or not any failed.
            viewmodel.errorMessage.value = viewmodel.context.getString(errorMessageRes, SessionMetadata.displayTermMember())
            if (viewmodel.pendingEditRequests == 0) {
                viewmodel.editRequestsFinished.value = true
            }
        }

        override fun onResponse(call: Call<BaseResponseIgnoreData>, response: Response<BaseResponseIgnoreData>) {
            // An HTTP response whose body is missing or has success other than true is handled as
            // a failure. The return stops onResponse from lowering the counter a second time after
            // onFailure has already done so.
            if (response.body()?.success != true) {
                onFailure(call, Error())
                return
            }

            viewmodel.pendingEditRequests -= 1

            if (viewmodel.pendingEditRequests == 0) {
                viewmodel.editRequestsFinished.value = true
            }
        }

    }

// Upload profile picture
    fun uploadImage(uploadData: PhotoPicker.PhotoUploadData, uid: String){
        // Reads the crop rectangle from the picker data and passes it to the explicit overload.
        val file = uploadData.compressedFile

        uploadImage(file, uploadData.croppedBounds.left, uploadData.croppedBounds.top,
                uploadData.croppedBounds.height(), uploadData.croppedBounds.width(), uid)
    }

    /**
     * Sends the crop rectangle as strings with the file, so the server can apply the crop. The
     * picture part uses the file's path as its filename and is typed image/jpg.
     */
    fun uploadImage(image: File, coordX: Int, coordY: Int, height: Int, width: Int, uid: String){
        val body: MultipartBody =  MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("action", "UPLOAD")
            addFormDataPart("coordX", coordX.toString())
            addFormDataPart("coordY", coordY.toString())
            addFormDataPart("height", height.toString())
            addFormDataPart("width", width.toString())
            addFormDataPart("picture", image.absolutePath, RequestBody.create("image/jpg".toMediaTypeOrNull(), image) )
        }.build()

        // The first when runs the MuxCallProvider refresh after Success or Error but not Loading.
        // The second maps each state to a picture-specific view state through postValue.
        ProfilePictureProvider(connectivityChecker, body, uid)
                .requestData { callState ->
                    when (callState) {
                        is CallState.Success -> {
                            MuxCallProvider.requestData{}
                        }
                        is CallState.Error -> {
                            MuxCallProvider.requestData{}
                        }
                        else -> {}
                    }
                    when (callState) {
                        is CallState.Loading -> {
                            _viewState.postValue(
                                    ProfilePictureInProgress)
                        }
                        is CallState.Success -> {
                            _viewState.postValue(
                                    SaveProfilePictureSuccess())
                        }
                        is CallState.Error -> {
                            _viewState.postValue(
                                    ShowImageError(callState.error, callState.authFailure))
                        }
                    }
                }
    }

    /**
     * Mirrors the other provider flows but emits its own visibility states, so the screen can tell
     * a visibility save apart from a profile save.
     */
    fun postVisibilitySettings(uid: Int, profileVisibility: ProfileVisibility){
        val provider = UpdateProfileVisibilityProvider(connectivityChecker, uid, profileVisibility)
        provider.request = profileVisibility
        provider.requestData {callState ->
            when (callState) {
                is CallState.Loading -> {
                    _viewState.value =
                            UpdateVisibilitySettingsProgress
                }
                is CallState.Success -> {
                    _viewState.value =
                            UpdateVisibilitySettingsSuccess(callState.data)
                }
                is CallState.Error -> {
                    _viewState.value =
                        UpdateVisibilitySettingsFailure(callState.error, callState.authFailure)
                }
            }
        }
    }
}
