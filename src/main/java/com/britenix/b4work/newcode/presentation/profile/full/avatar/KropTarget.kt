/*
 * Receives a decoded bitmap from Picasso and hands it to a KropView for cropping, with zoom reset
 * to 1. A null bitmap and a failed load both run onError, which the caller uses for its fallback
 * display. The three crop-state hooks have empty bodies. rotatedBitmap reads the EXIF orientation
 * of photoPath and turns a bitmap by 90, 180 or 270 degrees, creating a new bitmap only in those
 * cases.
 */
package com.britenix.b4work.newcode.presentation.profile.full.avatar

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import com.fenrozo.android.krop.KropView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.io.IOException

class KropTarget(
    val kropView: KropView,
    val photoPath:  String,
    val onError: () -> Unit
): Target {

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        cropLoading()
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        // A null bitmap goes down the same error path as a failed load.
        if(bitmap == null) {
            onError()
            return
        }
        kropView.setBitmap(bitmap)
        kropView.setZoom(1f)
        cropLoaded()
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        onError()
    }


    private fun cropLoaded() {}
    private fun cropError() {}
    private fun cropLoading() {}


    @Throws(IOException::class)
    private fun rotatedBitmap(bitmap: Bitmap): Bitmap {
        var rotatedBitmap: Bitmap = bitmap
        // ExifInterface throws IOException if the file cannot be read, and the declared throws
        // passes it to the caller.
        var ei = ExifInterface(photoPath)
        val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        // Every other orientation, including flips and undefined, returns the input bitmap
        // unchanged.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateImage(rotatedBitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateImage(rotatedBitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateImage(rotatedBitmap, 270f)
        }
        return rotatedBitmap
    }


    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Filtering smooths the rotated pixels. A 90 or 270 degree turn swaps width and height, so
        // 1024x768 becomes 768x1024.
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

}
