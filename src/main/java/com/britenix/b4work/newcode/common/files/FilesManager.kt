/*
 * Creates JPEG temp files in the app cache directory and turns files into FileProvider content
 * URIs under the application ID authority. Both methods throw if no Context was given.
 */
package com.britenix.b4work.newcode.common.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.britenix.b4work.BuildConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class FilesManager(private val context: Context?) : FilesService {

    override fun createTempFile(): File {
        val context = context ?: throw Error("error createTempFile")
        // createTempFile adds random digits after this prefix, which keeps the names unique.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(Date())
        return File.createTempFile("JPEG_$timeStamp", ".jpg", context.cacheDir)
    }

    override fun getUriFrom(file: File): Uri {
        val context = context ?: throw Error("error getCurrentTempFile")
        return FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID, file)
    }

}
