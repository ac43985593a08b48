/*
 * Lets the user crop an image file and returns the path of the cropped JPEG. Picasso decodes the
 * incoming path into a KropTarget, which feeds the crop view. If loading fails, onError sets
 * isFailedBitmap and uses Coil to load the whole image into a fallback ImageView. On save, the
 * bitmap is taken from whichever view is in use and written to a temp file at quality 100. Its
 * path is returned under the same path key with RESULT_OK.
 */
package com.britenix.b4work.newcode.presentation.profile.full.avatar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import coil.Coil
import coil.request.ImageRequest
import com.fenrozo.android.krop.KropView
import com.britenix.b4work.R
import com.britenix.b4work.newcode.common.files.FilesManager
import com.britenix.b4work.newcode.common.files.FilesService
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toBitmap
import com.squareup.picasso.Picasso
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

class CropImageActivity : AppCompatActivity(R.layout.fragment_image_crop) {

    /**
     * Set only by the error fallback. It decides which view the save button reads the bitmap from.
     */
    private var isFailedBitmap = false

    /**
     * Kept in a field because Picasso holds targets weakly, so a local target could be collected
     * before the load finishes.
     */
    private var target: KropTarget? = null

    private val filesService: FilesService by lazy {
        FilesManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When no path is given, nothing is loaded, but the save button is still wired.
        val path = intent?.getStringExtra(KEY_PATH)

        path?.let {
            val kropView = findViewById<KropView>(R.id.kropImage)

            // Fallback: show the uncropped image when the crop view cannot load it
            val onError: () -> Unit = {
                isFailedBitmap = true
                val imageView: ImageView = findViewById(R.id.ivCropAuto)
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(File(it)).target(imageView).build()
                )
                findViewById<ImageView>(R.id.ivCropAuto).show()
            }

            target = KropTarget(kropView, it, onError)
            // centerInside with resize keeps the aspect ratio and fits the image within 1024 on
            // both sides. For example, a 4000x3000 photo becomes 1024x768.
            target?.let { t ->
                Picasso.get().load(File(it)).centerInside().resize(1024, 1024)
                    .config(Bitmap.Config.RGB_565).noFade().into(t)
            }
        }

        findViewById<Button>(R.id.btnSave).setOnClickListener {
            try {
                val bitmap = if (isFailedBitmap) findViewById<ImageView>(R.id.ivCropAuto).toBitmap()
                else findViewById<KropView>(R.id.kropImage).getCroppedBitmap()

                val file = filesService.createTempFile()
                // use closes the stream even if compress throws.
                FileOutputStream(file).use {
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }

                val intent = Intent()
                intent.putExtra(KEY_PATH, file.absolutePath)
                setResult(Activity.RESULT_OK, intent)
                finish()

            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        private const val KEY_PATH = "path"
        const val REQUEST_CODE = 981

        /**
         * The uri argument is opened with File in onCreate, so it must be a filesystem path, not a
         * content URI.
         */
        fun getCallingIntent(context: Context?, uri: String): Intent {
            return Intent(context, CropImageActivity::class.java)
                .putExtra(KEY_PATH, uri)
        }
    }
}
