/*
 * Shows one CV file as a row in a RecyclerView, using the ViewDocumentReadyBinding layout. The
 * three render entry points differ only in whether the menu icon is visible, and only the detail
 * mode shows it. All three then set the file name and hide the description line. bind is separate
 * from rendering: it attaches the row click, and it wires the download/delete popup only when both
 * callbacks are supplied.
 */
package com.britenix.b4work.newcode.presentation.profile.full.cv

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.databinding.ViewDocumentReadyBinding
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import kotlin.LazyThreadSafetyMode

class CvViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is created on first access with no locking, so it should be used from one thread
     * only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewDocumentReadyBinding.bind(itemView)
    }

    fun renderProfile(dto: CvDto) {
        binding.ivMenu.hide()
        render(dto)
    }

    fun renderDetail(dto: CvDto) {
        binding.ivMenu.show()
        render(dto)
    }

    fun renderPreview(dto: CvDto) {
        binding.ivMenu.hide()
        render(dto)
    }

    private fun render(dto: CvDto) {
        binding.tvDoc.text = dto.fileName
        binding.tvDocDescription.hide()
    }

    fun bind(
        dto: CvDto,
        onItemClicked: ((CvDto) -> Unit)? = null,
        onDownloadClicked: ((CvDto) -> Unit)? = null,
        onDeleteClicked: ((CvDto) -> Unit)? = null
    ) {
        // With no callback, no listener is set here, so a listener from an earlier bind of this
        // holder stays attached.
        onItemClicked?.let { callback ->
            binding.root.setOnClickListener {
                callback(dto)
            }
        }

        // The menu needs both callbacks; if only one is given, ivMenu gets no new listener.
        if (onDownloadClicked != null && onDeleteClicked != null) {
            binding.ivMenu.setOnClickListener {
                // A new popup is built on every tap and anchored to the menu icon.
                val popup = PopupMenu(itemView.context, binding.ivMenu)
                popup.menuInflater.inflate(R.menu.upload_cv_menu, popup.menu)
                popup.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.upload_cv_delete -> {
                            onDeleteClicked.invoke(dto)
                        }
                        R.id.upload_cv_download -> {
                            onDownloadClicked.invoke(dto)
                        }
                        else -> { }
                    }

                    // Returning true marks the click as handled, even for item ids that are not
                    // matched.
                    true
                }
                popup.show()
            }
        }
    }
}
