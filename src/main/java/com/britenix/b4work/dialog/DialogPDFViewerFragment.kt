/*
 * Shows a local file in a dialog that holds a PDF viewer and a close button. onCreateDialog reads
 * the path from the FILE argument, removes the title bar, makes the window background transparent
 * and ignores outside touches. onResume then opens that path and loads it into pdfView with
 * vertical swiping from page 0. Because loading happens in onResume, the document loads again each
 * time the dialog resumes.
 */
package com.britenix.b4work.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.github.barteksc.pdfviewer.PDFView
import com.britenix.b4work.R
import java.io.File

class DialogPDFViewerFragment : DialogFragment() {
    companion object {
        private val TAG = DialogPDFViewerFragment::class.java.simpleName

        /**
         * The argument key for the file path. It is read with !!, so both the arguments and this
         * key must be present.
         */
        val FILE = "file"
    }

    private var filePath: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // requestFeature has to be called before the window content is set, which is why it is
        // done while the dialog is being created.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        filePath = arguments!!.getString(FILE)
        window!!.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_pdfview, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeButton = this.view?.findViewById<View>(R.id.closeButton) as ImageButton
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()

        // filePath was assigned in onCreateDialog, which runs before onResume.
        val file = File(filePath!!)

        (view?.findViewById<View>(R.id.pdfView) as PDFView)
                .fromFile(file)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onDraw(null)
                .onLoad(null)
                .onPageChange(null)
                .onPageScroll(null)
                .onError(null)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .load()
    }
}
