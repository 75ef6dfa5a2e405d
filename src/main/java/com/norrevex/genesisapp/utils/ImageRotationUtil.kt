package com.norrevex.genesisapp.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri

/**
 * Turns a photo upright: cameras store the picture as taken and record its orientation in EXIF.
 */
object ImageRotationUtil {

    /**
     * The image at [uri] rotated by its EXIF orientation; null when it cannot be read.
     */
    fun rotate(uri: Uri): Bitmap? {
        val resolver = appContext.contentResolver
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        // The stream is opened a second time because decoding used up the first; unreadable EXIF
        // counts as normal orientation.
        val orientation = resolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } ?: ExifInterface.ORIENTATION_NORMAL
        // Mirrored and unknown orientations fall to else, and the bitmap is returned unrotated.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // 90 and 270 degrees swap the width and height; filter true smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
