/*
 * Contract for creating temporary image files and exposing them as URIs.
 */
package com.britenix.b4work.newcode.common.files

import android.net.Uri
import java.io.File

interface FilesService {
    fun createTempFile(): File
    fun getUriFrom(file: File): Uri
}
