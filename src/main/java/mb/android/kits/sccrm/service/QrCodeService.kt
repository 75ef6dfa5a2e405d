package mb.android.kits.sccrm.service

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import mb.android.kits.sccrm.SimpleChurchApplication

import net.glxn.qrgen.android.QRCode
import net.glxn.qrgen.core.image.ImageType

import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Both the code and its save time live in this one private preferences file, so clearing it
 * removes both together.
 */
private const val SHARED_PREFERENCE_STORE_SELF_CHECKIN =
    "mb.android.kits.sccrm.qrcode.storeselfcheckin"
private const val PREF_CODE = "PREF_CODE"
private const val PREF_TIME_STORED = "PREF_TIME_STORED"

/**
 * Service to generate, store and access QR Codes for SCC Check-in.
 */
class QrCodeService {

    @set:Inject
    lateinit var context: Application

    /**
     * The injected context is needed by every method here, so injection happens as soon as the
     * object is constructed.
     */
    init {
        SimpleChurchApplication.netComponent.inject(this)
    }

    /**
     * Used to check if the stored code was saved less than 90 minutes ago.
     *
     * @see hasStoredCode
     */
    fun hasStoredCodeWithinTimeLimit() =
        Instant.ofEpochSecond(getTimeStoredFromSharedPrefs())
            .plus(90, ChronoUnit.MINUTES)
            .compareTo(Instant.now()) > 0

    /**
     * Whether a code stored within the time limit is available.
     * @see hasStoredCodeWithinTimeLimit
     */
    fun hasStoredCode() = getCodeFromSharedPrefs().isNotEmpty()

    fun getCodeFromSharedPrefs(): String {
        // An expired code is never returned; reading it after 90 minutes wipes the whole
        // preferences file and yields an empty string.
        return if (hasStoredCodeWithinTimeLimit()) {
            context.getSharedPreferences(
                SHARED_PREFERENCE_STORE_SELF_CHECKIN,
                Context.MODE_PRIVATE
            ).getString(PREF_CODE, "")
                ?: ""
        } else {
            clearCodeSharedPrefs()
            ""
        }
    }

    /**
     * Returns 0 when nothing was saved, which the 90 minute check treats as long expired.
     */
    fun getTimeStoredFromSharedPrefs(): Long =
        context
            .getSharedPreferences(
                SHARED_PREFERENCE_STORE_SELF_CHECKIN,
                Context.MODE_PRIVATE
            )
            .getLong(PREF_TIME_STORED, 0)

    /**
     * The timestamp is written with the code, in whole epoch seconds, so the 90 minute window
     * starts at save time. commit writes synchronously before returning.
     */
    fun saveCodeToSharedPrefs(code: String) {
        context
            .getSharedPreferences(SHARED_PREFERENCE_STORE_SELF_CHECKIN, Context.MODE_PRIVATE)
            .edit()
            .putLong(PREF_TIME_STORED, Instant.now().epochSecond)
            .putString(PREF_CODE, code)
            .commit()
    }

    fun clearCodeSharedPrefs() {
        context
            .getSharedPreferences(SHARED_PREFERENCE_STORE_SELF_CHECKIN, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }

    /**
     * File names are epoch seconds, so each image's age comes from its name. The first unexpired
     * file found is decoded and returned; expired ones met before it are deleted.
     */
    fun getQrCodeImageCodeOrNull(): Bitmap? {
        val folder = getFolder()
        if (folder.isDirectory) {
            folder.listFiles().forEach { imageFile ->
                val imageTimeStamp =
                    Instant.ofEpochSecond(imageFile.name.toLong())
                        .plus(90, ChronoUnit.MINUTES)

                val currentTime = Instant.now()

                // Example: a file named 1000 stays valid until 1000 + 5400 seconds.
                if (imageTimeStamp.compareTo(currentTime) > 0) {
                    return BitmapFactory.decodeFile(imageFile.path)
                } else {
                    // Delete the image as it has expired.
                    deleteAnyPreexistingImages(imageFile)
                }
            }
        }
        // Null when the folder is absent, empty, or holds only expired images.
        return null
    }

    /**
     * This is the target directory to store image files.
     *
     * @return the target directory as [File].
     */
    private fun getFolder(): File = File("${context.filesDir}$QR_CODE_IMAGE_PATH")

    /**
     * Generate the image, store it at a known location and return a [Bitmap] of the image.
     *
     * @param qrCodeMessage: The string to encode in the QR code.
     *
     * @return [Bitmap] The generated QR code image.
     */
    fun createAndStoreQrCodeImage(qrCodeMessage: String): Bitmap {
        // The bitmap is written to disk before being returned, so a later getQrCodeImageCodeOrNull
        // can find it.
        return QRCode.from(qrCodeMessage).to(ImageType.JPG).withSize(400, 400).bitmap().also {
            saveImage(it)
        }
    }

    /**
     * Store the [Bitmap] of the image as a file on the device.
     *
     * @param qrCodeImage: The [Bitmap] of the qr code image.
     */
    private fun saveImage(qrCodeImage: Bitmap) {
        // No separator is added between filesDir and the folder name, so this is the same path
        // getFolder builds.
        val folderPath = "${context.filesDir}$QR_CODE_IMAGE_PATH"
        val timestamp = Instant.now().epochSecond
        File(folderPath).mkdir() // Create directory

        // The name is the save time in epoch seconds, which getQrCodeImageCodeOrNull parses back
        // with toLong.
        val file = File(folderPath, "$timestamp") // File name
        val out = FileOutputStream(file)
        qrCodeImage.compress(Bitmap.CompressFormat.PNG, 100, out) // Compress Image
        out.flush()
        out.close()
    }

    /**
     * Delete any pre-existing images that were generated.
     */
    fun deleteAnyPreexistingImages(file: File = getFolder()) {
        // Contents are deleted first because a directory can only be removed once it is empty.
        if (file.isDirectory) {
            file.listFiles().forEach {
                deleteAnyPreexistingImages(it)
            }
        }
        file.delete()
    }

    companion object {
        // Constants
        const val QR_CODE_IMAGE_PATH = "qr_code"
    }
}
