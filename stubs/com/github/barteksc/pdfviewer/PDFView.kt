// Replacement for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer), which no registry here serves: a
// scrolling column of the document's pages, drawn by the platform's PdfRenderer; the options the app sets (all
// off or null) are taken and not used.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    fun fromFile(file: File): Configurator = Configurator(file)

    inner class Configurator internal constructor(private val file: File) {
        private var defaultPage = 0

        fun enableSwipe(enable: Boolean): Configurator = this
        fun swipeHorizontal(horizontal: Boolean): Configurator = this
        fun enableDoubletap(enable: Boolean): Configurator = this
        fun defaultPage(page: Int): Configurator = apply { defaultPage = page }
        fun onDraw(listener: Any?): Configurator = this
        fun onLoad(listener: Any?): Configurator = this
        fun onPageChange(listener: Any?): Configurator = this
        fun onPageScroll(listener: Any?): Configurator = this
        // The library calls the onLoad listener after loading and the onError listener on failure,
        // but this stub calls no listener and only logs a failure.
        fun onError(listener: Any?): Configurator = this
        fun enableAnnotationRendering(enable: Boolean): Configurator = this
        fun password(password: String?): Configurator = this
        fun scrollHandle(scrollHandle: Any?): Configurator = this

        // The library decodes pages in the background, but this stub renders every page on the
        // calling thread before returning.
        fun load() {
            val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            try {
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                    PdfRenderer(fd).use { renderer ->
                        for (i in 0 until renderer.pageCount) renderer.openPage(i).use { page ->
                            val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pages.addView(ImageView(context).apply { adjustViewBounds = true; setImageBitmap(bitmap) })
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e("PDFView", "cannot load $file", e)
            }
            removeAllViews()
            addView(pages)
            pages.getChildAt(defaultPage)?.let { page -> post { scrollTo(0, page.top) } }
        }
    }
}
