/*
 * Binds one document row. The three render entry points differ only in whether the overflow menu
 * icon is visible, and all share the same title and description rendering. bind attaches the
 * optional row-tap and delete callbacks, with delete reached through a popup menu on that icon.
 * Callers therefore pair a render method with bind for the same document.
 */
package com.britenix.b4work.newcode.presentation.profile.full.document

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.databinding.ViewDocumentReadyBinding
import com.britenix.b4work.domain.profile.document.Document
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import kotlin.LazyThreadSafetyMode

class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is created from itemView on first use; the unsynchronized lazy assumes the
     * holder is only used from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ViewDocumentReadyBinding.bind(itemView) }

    fun renderProfile(dto: Document) {
        binding.ivMenu.hide()
        render(dto)
    }

    fun renderDetail(dto: Document) {
        binding.ivMenu.show()
        render(dto)
    }

    fun renderPreview(dto: Document) {
        binding.ivMenu.hide()
        render(dto)
    }

    private fun render(dto: Document) {
        binding.tvDoc.text = dto.title
        // A null, empty or whitespace-only description hides its view. Otherwise the text is set
        // and the view is shown again, which matters when a recycled holder had hidden it for an
        // earlier item.
        if (dto.description.isNullOrBlank()) {
            binding.tvDocDescription.hide()
        } else {
            binding.tvDocDescription.text = dto.description
            binding.tvDocDescription.show()
        }
    }

    fun bind(
        dto: Document,
        onItemClicked: ((Document) -> Unit)? = null,
        onDeleteClicked: ((Document) -> Unit)? = null
    ) {
        // Each listener is installed only when its callback is given. The closures capture this
        // dto, so a click reports the document bound here.
        onItemClicked?.let { itemClick ->
            binding.root.setOnClickListener {
                itemClick.invoke(dto)
            }
        }
        onDeleteClicked?.let { deleteClick ->
            binding.ivMenu.setOnClickListener {
                PopupMenu(itemView.context, binding.ivMenu).apply {
                    menuInflater.inflate(R.menu.upload_document_menu, menu)
                    // Returning true marks every menu click as handled, but only the delete item
                    // calls back.
                    setOnMenuItemClickListener { item ->
                        if (item.itemId == R.id.upload_document_delete) {
                            deleteClick.invoke(dto)
                        }
                        true
                    }
                }.show()
            }
        }
    }
}
