/*
 * Opens a stored document from a fragment by building a file name whose extension matches its MIME
 * type and passing it to NavigatorHelperIntent.seeCv, together with a callback that shows a
 * file-format error snackbar.
 */
package com.britenix.b4work.newcode.presentation.profile.full.document

import androidx.fragment.app.Fragment
import com.britenix.b4work.R
import com.britenix.b4work.domain.common.file.FileType
import com.britenix.b4work.newcode.NavigatorHelperIntent
import com.britenix.b4work.newcode.presentation.extensions.showSnackbarError

object DocumentHelper {

    fun show(
        fragment: Fragment,
        fileName: String,
        mimeType: String
    ) {
        // Does nothing when the fragment is not attached to a context.
        fragment.context?.let { context ->
            NavigatorHelperIntent.seeCv(
                context,
                fragment.childFragmentManager,
                getDocNameType(fileName, mimeType)
            ) {
                val message = fragment.getString(R.string.profile_error_file_format)
                fragment.showSnackbarError(message)
            }
        }
    }

    /**
     * For example, the name "cv" with a type extension of "pdf" becomes "cv.pdf", while "cv.pdf"
     * is returned unchanged; the suffix check is case-sensitive.
     */
    private fun getDocNameType(name: String, mimeType: String): String =
        FileType.by(mimeType).let { type ->
            when {
                name.endsWith(".${type.extension}") -> name
                else -> "$name.${type.extension}"
            }
        }
}
