/*
 * Runs a profile photo flow in three steps linked by request codes: show() secures camera
 * permission and opens a chooser that can capture into a fixed file, the picker result opens a
 * square cropper, and the crop result becomes upload data for a listener. The host activity or
 * fragment must forward both its permission and activity result callbacks here, since each step is
 * started only from the previous step's result. The picked image URI is kept in one object-level
 * field between the picker and crop steps, so a second flow started before the crop returns
 * replaces it. Decoding, rotating and writing run on an IO coroutine, and the listener and error
 * toasts run on the main thread.
 */
package com.norrevex.genesisapp.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_BUNDLE
import com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_OPTIONS
import com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT
import com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_SOURCE
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.utils.ImageRotationUtil
import com.norrevex.genesisapp.utils.MediaUtil
import com.norrevex.genesisapp.utils.startActivityWithResult
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PhotoPicker {
    /**
     * Source URI of the image chosen in the 903 step, read when the crop result arrives and used
     * as the image to rotate and compress. It is only held in memory and never cleared.
     */
    private var uncroppedImageUri: Uri? = null

    private val fileName = "profilephoto"
    private val fileExt = "jpg"
    /**
     * show() uses this name for the capture target and getPhotoFile() uses it for the fallback
     * URI, so both resolve to the same file in the app's external pictures directory.
     */
    private val fullFileName = "$fileName.$fileExt"
    /**
     * A separate name keeps the compressed copy from overwriting the captured image, which may be
     * the very file being read while it is written.
     */
    private val fullCompressedFileName = "$fileName-compressed.$fileExt"

    /**
     * compressedFile is the rotated whole source image re-encoded, not the crop; croppedUri is the
     * cropper's output; croppedBounds is the selection in source image coordinates, or an empty
     * rect when the cropper reported fewer than two crop points.
     */
    data class PhotoUploadData(
        val compressedFile: File,
        val croppedUri: Uri,
        val croppedBounds: Rect
    )

    /**
     * Open the camera / photo picker
     */
    fun show(activity: Activity, fragment: Fragment? = null) {
        /**
         * The request goes through the fragment when one is given, so the result reaches that
         * fragment's callback, and otherwise through the activity. The picker then opens later
         * from onRequestPermissionsResult.
         */
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
        ) {
            // 254: camera permission request
            fragment?.requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                254
            )
                ?: ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    254
                )
            return
        }
        val photoFile = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            fullFileName
        )

        /**
         * The authority must match the FileProvider declared for this package, and
         * getPickImageResultUri builds the same URI as its fallback.
         */
        val photoUri = FileProvider.getUriForFile(
            activity, "${activity.packageName}.fileprovider", photoFile
        )

        val pickImageIntent = MediaUtil.getPickImageChooserIntent(activity, photoUri)
        /**
         * When the result carries no data URI, the 903 handler assumes the image was written to
         * this URI.
         */
        pickImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

        // 903: image picked, still to be cropped
        startActivityWithResult(
            fragment,
            activity,
            pickImageIntent,
            903
        )
    }

    /**
     * Handler the activity/fragments permission result callback
     */
    fun onRequestPermissionsResult(
        activity: Activity,
        fragment: Fragment? = null,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            254 -> {
                // An empty grantResults array is treated the same as a denial.
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    // Granting restarts the flow from the top, and this time the permission check
                    // passes.
                    show(activity, fragment)
                } else {
                    // A denial offers a button to the app settings screen instead of asking again.
                    MaterialDialog.Builder(activity)
                        .title(R.string.camera_permission_denied_title)
                        .positiveText(R.string.action_settings)
                        .content(R.string.camera_permission_denied_message_profile)
                        .onPositive { _, _ -> openSettings(activity) }
                        .show()
                }
            }
        }
    }

    /**
     * Handler the activity/fragments activity result callback
     */
    fun onActivityResult(
        activity: Activity,
        fragment: Fragment? = null,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        uploadDataListener: (data: PhotoUploadData) -> Unit
    ): Boolean {
        // Returns true when the request code belongs to this flow and was handled. A cancelled 903
        // result falls through and returns false, while any 203 result returns true.
        when (requestCode) {
            903 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Open cropper activity for specified image URI
                    uncroppedImageUri = getPickImageResultUri(intent)
                    // The cropper receives the source URI and the options inside a nested bundle
                    // stored under CROP_IMAGE_EXTRA_BUNDLE.
                    val cropIntent = Intent(activity, CropImageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable(CROP_IMAGE_EXTRA_SOURCE, uncroppedImageUri)
                    // Set options to fixed 1:1 aspect ratio
                    val options = CropImageOptions()
                    options.aspectRatioX = 1
                    options.aspectRatioY = 1
                    // Fixing the ratio stops the user from changing it, so the crop frame stays
                    // square.
                    options.fixAspectRatio = true
                    bundle.putParcelable(CROP_IMAGE_EXTRA_OPTIONS, options)
                    cropIntent.putExtra(CROP_IMAGE_EXTRA_BUNDLE, bundle)

                    // 203: cropping finished
                    startActivityWithResult(
                        fragment,
                        activity,
                        cropIntent,
                        203
                    )
                    return true
                }
            }
            203 -> {
                // Read before the result code is checked; it is null when the cropper returned no
                // intent or no result.
                val result = intent?.getParcelableExtra<CropImage.ActivityResult>(CROP_IMAGE_EXTRA_RESULT)
                if (resultCode == Activity.RESULT_OK) {
                    val wholeImageRect = result?.wholeImageRect
                    val cropRect = result?.cropRect
                    val croppedUri = result?.uriContent

                    // All four values are needed to build the upload data. If any of them is
                    // missing, the generic photo error is shown.
                    if (result != null && wholeImageRect != null && cropRect != null && croppedUri != null) {
                        val cropperSelectionRect = Rect()
                        // With fewer than two crop points the selection stays an all-zero rect.
                        // Example for rotation 90, with wholeImageRect bottom 3000,
                        // cropPoints[0]=500, cropPoints[1]=800 and a cropRect 1000 wide by 600
                        // high: top is 500, left is 3000-800=2200, bottom is 500+1000=1500 and
                        // right is 2200+600=2800.
                        if (result.cropPoints.size > 1) {
                            // Map the crop points back onto the image according to its rotation
                            cropperSelectionRect.top = when (result.rotation) {
                                90 -> result.cropPoints[0].toInt()
                                180 -> wholeImageRect.bottom -
                                        result.cropPoints[1].toInt()
                                270 -> wholeImageRect.right - result.cropPoints[0].toInt()
                                else -> result.cropPoints[1].toInt()
                            }
                            cropperSelectionRect.left = when (result.rotation) {
                                90 -> wholeImageRect.bottom -
                                        result.cropPoints[1].toInt()
                                180 -> wholeImageRect.right -
                                        result.cropPoints[6].toInt()
                                270 -> result.cropPoints[1].toInt()
                                else -> result.cropPoints[0].toInt()
                            }
                            // For rotations 90 and 180 the width and height of cropRect are
                            // swapped when extending from the top-left corner. Every other
                            // rotation, including 0, uses them unchanged.
                            cropperSelectionRect.bottom = cropperSelectionRect.top +
                                    when (result.rotation) {
                                        90, 180 -> cropRect.width()
                                        else -> cropRect.height()
                                    }
                            cropperSelectionRect.right = cropperSelectionRect.left +
                                    when (result.rotation) {
                                        90, 180 -> cropRect.height()
                                        else -> cropRect.width()
                                    }
                        }
                        val destFile = File(
                            GenesisAppApplication.getInstance()
                                .getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            fullCompressedFileName
                        )
                        // The compressed file is built from the uncropped source, not from
                        // croppedUri. When that source is unknown, the cropper's own error is
                        // reported, and that error may be null.
                        val destUri = uncroppedImageUri
                        if (destUri == null) {
                            handlePhotoError(result.error)
                        } else {
                            // This work runs in a new scope that is not tied to the activity or
                            // fragment, so the listener can still be called after they are gone.
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    /**
                                     * Rotate the source image, compress and save it,
                                     * and hand it to the listener.
                                     */
                                    val bitmap = ImageRotationUtil.rotate(
                                        destUri
                                    ) ?: throw RuntimeException("Could not read the picked image.")
                                    // If rotation yields no bitmap, nothing is written and the
                                    // error path runs instead of the listener.
                                    bitmap?.let {
                                        // Uses JPEG quality 50. The use block closes the stream
                                        // even if compress throws.
                                        FileOutputStream(destFile).use { out ->
                                            it.compress(
                                                Bitmap.CompressFormat.JPEG,
                                                50,
                                                out
                                            )
                                        }
                                    }
                                    // The listener always runs on the main thread.
                                    withContext(Dispatchers.Main) {
                                        uploadDataListener(
                                            PhotoUploadData(
                                                destFile, croppedUri, cropperSelectionRect
                                            )
                                        )

                                    }
                                } catch (error: Exception) {
                                    // Errors are reported on the main thread because handleError
                                    // shows a Toast.
                                    withContext(Dispatchers.Main) { handlePhotoError(error) }
                                }
                            }
                        }
                    } else {
                        handlePhotoError(null)
                    }

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // A cropper failure is logged with a fixed exception. Any other result code,
                    // such as a cancel, shows nothing.
                    handlePhotoError(RuntimeException("There was an error while cropping the image."))
                }
                return true
            }
        }
        return false
    }

    /**
     * Handle an error when picking a photo
     */
    private fun handlePhotoError(error: Throwable?) {
        // Every failure in this flow shows the same localized photo picker message; only the
        // logged error differs.
        handleError(
            GenesisAppApplication.getInstance().getString(R.string.errorPhotoPicker),
            error
        )
    }

    /**
     * Get an image from result of onActivityResult.
     */
    private fun getPickImageResultUri(data: Intent?): Uri {
        // A data URI means the image came from a picker. Without one, the image is taken to be in
        // the capture file that show() passed as EXTRA_OUTPUT.
        return data?.data
            ?: FileProvider.getUriForFile(
                GenesisAppApplication.getInstance(),
                GenesisAppApplication.getInstance().packageName + ".fileprovider",
                getPhotoFile())
    }

    /**
     * Must resolve to the same file that show() builds, or the fallback URI would name a different
     * file.
     */
    private fun getPhotoFile(): File {
        return File(
            GenesisAppApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            fullFileName
        )
    }

    private fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package-scheme URI opens this app's details page, where the camera permission can be
        // granted by hand.
        intent.data = Uri.fromParts(
            "package",
            GenesisAppApplication.getInstance().packageName, null
        )
        activity.startActivity(intent)
    }

    /**
     * Shows a long Toast when a message is given and always logs something: the error itself, or
     * else a RuntimeException carrying the message.
     */
    private fun handleError(message: String? = null, error: Throwable? = null) {
        message?.let {
            Toast.makeText(GenesisAppApplication.getInstance(), it, Toast.LENGTH_LONG).show()
        }
        Logging.logException(error ?: RuntimeException(message ?: ""))
    }
}
