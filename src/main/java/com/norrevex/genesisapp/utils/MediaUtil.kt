package com.norrevex.genesisapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * Intents for choosing a picture.
 */
object MediaUtil {

    /**
     * A chooser offering the gallery and, when the device has one, the camera, which writes its
     * picture to [outputUri].
     */
    fun getPickImageChooserIntent(context: Context, outputUri: Uri): Intent {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        // The grant flag lets the camera app write its picture into outputUri.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val chooser = Intent.createChooser(galleryIntent, null)
        // The camera is offered only when some activity can handle the capture intent. Otherwise
        // the chooser shows the gallery alone.
        if (cameraIntent.resolveActivity(context.packageManager) != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        }
        return chooser
    }
}
