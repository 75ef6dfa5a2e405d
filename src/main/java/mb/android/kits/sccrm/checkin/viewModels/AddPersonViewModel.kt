/*
 * Collects the data for a new person and sends it through two network providers, with the progress
 * of each shown on its own LiveData stream. The screen puts a picked photo into photo, checks
 * email and phone with validInputs, then calls addPerson. uploadImage(uid) sends the picked photo
 * and its crop as a multipart form for that uid. Each provider callback maps the Loading, Success
 * and Error call states one to one onto view states.
 */
package mb.android.kits.sccrm.checkin.viewModels

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrevex.genesisapp.profile.PhotoPicker
import java.io.File
import javax.inject.Inject
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.viewStates.AddPersonViewState
import mb.android.kits.sccrm.checkin.viewStates.ProfilePictureViewState
import mb.android.kits.sccrm.directory.AddPersonProvider
import mb.android.kits.sccrm.directory.ProfilePictureProvider
import mb.android.kits.sccrm.directory.entities.AddPersonResult
import mb.android.kits.sccrm.directory.net.request.AddPersonRequest
import mb.android.kits.sccrm.network.BaseEntity
import mb.android.kits.sccrm.network.ConnectivityChecker
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddPersonViewModel : ViewModel() {
    private val mutableLiveData = MutableLiveData<AddPersonViewState>()
    private val profilePictureMutableLiveData = MutableLiveData<ProfilePictureViewState>()

    /**
     * Filled by the injection in init before any provider is built; because it is lateinit,
     * reading it earlier throws.
     */
    @Inject lateinit var connectivityChecker: ConnectivityChecker

    init {
        SimpleChurchApplication.netComponent.inject(this)
    }

    val photo = MutableLiveData<PhotoPicker.PhotoUploadData>()

    val viewState: LiveData<AddPersonViewState> get() {
        return mutableLiveData
    }

    fun getProfileViewState(): LiveData<ProfilePictureViewState> {
        return profilePictureMutableLiveData
    }

    /**
     * True only when the phone has at least seven characters and the whole email matches the
     * platform pattern; for example "5551234" can pass, but "555123" fails whatever the email.
     */
    fun validInputs(email: String, phone: String): Boolean {
        return phone.length > 6 && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun uploadImage(uid: String) {
        // When no photo has been picked, nothing is sent and no picture state is posted.
        val photo = photo.value

        if (photo != null)
            uploadImage(photo.compressedFile, photo.croppedBounds.left, photo.croppedBounds.top, photo.croppedBounds.height(), photo.croppedBounds.width(), uid)
    }

    /**
     * Builds a form body with the upload action, the crop origin and size as decimal text, and the
     * file as a JPEG part named by its absolute path.
     */
    fun uploadImage(image: File, coordX: Int, coordY: Int, height: Int, width: Int, uid: String) {
        val requestBuilder = MultipartBody.Builder()
        requestBuilder.setType(MultipartBody.FORM)
        requestBuilder.addFormDataPart("action", "UPLOAD")
        requestBuilder.addFormDataPart("coordX", coordX.toString())
        requestBuilder.addFormDataPart("coordY", coordY.toString())
        requestBuilder.addFormDataPart("height", height.toString())
        requestBuilder.addFormDataPart("width", width.toString())
        requestBuilder.addFormDataPart(
            "picture", image.absolutePath, RequestBody.create(
                "image/jpg".toMediaTypeOrNull(), image
            )
        )
        val provider = ProfilePictureProvider(connectivityChecker, requestBuilder.build(), uid)
        // postValue lets the state be delivered from any thread; if several values are posted
        // before the main thread runs, only the latest is seen.
        provider.requestData { callState: CallState<BaseEntity> ->
            profilePictureMutableLiveData.postValue(when (callState) {
                is CallState.Loading -> ProfilePictureViewState.ProfilePictureInProgress
                is CallState.Success -> ProfilePictureViewState.SaveProfilePictureSuccess()
                is CallState.Error -> ProfilePictureViewState.ShowError(callState.error, callState.authFailure)
            })
        }
    }

    /**
     * Returns silently, with no state emitted, when the cell phone, first name, last name or birth
     * date is null or blank, or when the username check fails.
     */
    fun addPerson(addPersonRequest: AddPersonRequest) {
        val provider = AddPersonProvider(connectivityChecker, addPersonRequest)

        //find better way to do this
        if (addPersonRequest.phoneCell.isNullOrBlank() ||
            !addPersonRequest.isUsernameValid() ||
            addPersonRequest.fname.isNullOrBlank() ||
            addPersonRequest.lname.isNullOrBlank() ||
            addPersonRequest.dateBirth.isNullOrBlank())
            return

        provider.request = addPersonRequest

        // Unlike the picture upload, this assigns value directly, which LiveData allows only on
        // the main thread.
        provider.requestData { callState: CallState<AddPersonResult> ->
            mutableLiveData.value = when (callState) {
                is CallState.Loading -> AddPersonViewState.AddPersonInProgress
                is CallState.Success -> AddPersonViewState.AddPersonSuccess(callState.data)
                is CallState.Error -> AddPersonViewState.ShowError(callState.error, callState.authFailure)
            }
        }
    }
}
