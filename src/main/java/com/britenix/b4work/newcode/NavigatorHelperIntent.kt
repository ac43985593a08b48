/*
 * Groups intent-based navigation helpers that open the killer-question screen, an email app, a
 * stored CV, a document picker and a web link in a custom tab. Each method builds its intent and
 * then either starts it at once or hands it to a callback, and keeps no state between calls. The
 * email and document launches wrap startActivity in runCatching, so their failures do not reach
 * the caller.
 */
package com.britenix.b4work.newcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager

import com.britenix.b4work.dialog.DialogPDFViewerFragment
import com.britenix.b4work.domain.getFileType
import com.britenix.b4work.domain.common.file.FileType
import com.britenix.b4work.newcode.presentation.jobs.killerquestions.KQBundleDto
import com.britenix.b4work.newcode.presentation.jobs.killerquestions.KillerQuestionActivity

import java.io.File

object NavigatorHelperIntent {
    private const val TAG_SHOW_CV = "tag:showCv"

    fun navigateToKillerQuestionActivity(activity: Activity, dto: KQBundleDto) {
        activity.startActivity(KillerQuestionActivity.getIntent(activity, dto))
    }

    /**
     * A null activity makes this a no-op, and a missing email app or any other failure thrown by
     * startActivity is swallowed.
     */
    fun navigateToEmailClient(activity: Activity?) {
        Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .also {
                runCatching {
                    activity?.startActivity(it)
                }
            }
    }

    /**
     * fileName is resolved inside the app's private files directory. PDFs open in an in-app dialog
     * and DOC or DOCX files go to an external viewer, while any other suffix, for example
     * report.txt, only triggers onInvalidFile.
     */
    fun seeCv(context: Context, fragmentManager: FragmentManager, fileName: String, onInvalidFile: () -> Unit) {
        val filePath = "${context.filesDir.absolutePath}/$fileName"
        val file = File(filePath)
        when {
            file.name.endsWith(FileType.PDF.dotWithExtension()) -> {
                DialogPDFViewerFragment().let {
                    val bundle = Bundle()
                    bundle.putString(DialogPDFViewerFragment.FILE, file.absolutePath)
                    it.arguments = bundle
                    it.show(fragmentManager, TAG_SHOW_CV)
                }
            }
            file.toString().endsWith(FileType.DOC.dotWithExtension()) || file.toString().endsWith(
                FileType.DOCX.dotWithExtension()) -> {
                Intent(Intent.ACTION_VIEW).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        setDataAndType(FileProvider.getUriForFile(context, "com.britenix.b4work", file), "application/*")
                    } else {
                        setDataAndType(Uri.fromFile(file), "application/*")
                    }

                    putExtra(Intent.EXTRA_MIME_TYPES, getFileType(file.path))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }.also {
                    // If no app accepts the intent with the MIME extra, the extra is dropped and
                    // the launch is still attempted; runCatching absorbs a failure.
                    if (it.resolveActivity(context.packageManager) == null) {
                        it.removeExtra(Intent.EXTRA_MIME_TYPES)
                    }
                    runCatching {
                        context.startActivity(it)
                    }
                }
            }
            else -> onInvalidFile()
        }
    }

    fun showLocalFilePicker(title: String, onStart: (Intent) -> Unit) {
        val filterSelectionIntent = Intent(
            Intent.ACTION_OPEN_DOCUMENT,
        ).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "${FileType.PDF.mimeType}|${FileType.DOC.mimeType}|${FileType.DOCX.mimeType}"
            putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    FileType.DOC.mimeType,
                    FileType.DOCX.mimeType,
                    FileType.PDF.mimeType,
                )
            )
        }
        // The chooser is returned through onStart so the caller launches it and receives the
        // picked document.
        val intent = Intent.createChooser(filterSelectionIntent, title)
        onStart(intent)
    }

    fun openWebLink(context: Context?, url: String) {
        CustomTabsIntent.Builder().build().launchUrl(context!!, Uri.parse(url))
    }
}
