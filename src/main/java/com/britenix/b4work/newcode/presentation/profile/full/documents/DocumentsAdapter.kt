/*
 * Shows a profile's documents in a RecyclerView, binding each DocumentViewModel's title, optional
 * description and click actions. The two optional callbacks shape the list. With
 * onDocumentClicked, tapping a row passes the file name, given an extension from its MIME type.
 * With onDeleteDocumentClicked, each row's menu icon opens a popup whose delete item passes the
 * document id, and one description row is appended after the documents. Without it, the menu icon
 * is hidden and the extra row is absent. items is a plain var, so the owner notifies the adapter
 * after replacing it.
 */
package com.britenix.b4work.newcode.presentation.profile.full.documents

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.data.common.FileType
import com.britenix.b4work.domain.profile.redux.document.DocumentViewModel
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.inflate
import com.britenix.b4work.newcode.presentation.extensions.show
import kotlinx.android.synthetic.main.view_document_ready.view.*

class DocumentsAdapter(
        private val onDocumentClicked: ((String) -> Unit)? = null,
        private val onDeleteDocumentClicked: ((String) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<DocumentViewModel> = emptyList()

    // View type 1 comes only from getItemViewType for the trailing description row, and every
    // other position inflates a document row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 1) {
                DescriptionViewHolder(parent.inflate(R.layout.view_documents_description, false))
            } else {
                DocumentViewHolder(parent.inflate(R.layout.view_document_ready, false))
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The description row is skipped here, so items[position] is read only for positions below
        // items.size.
        if (holder is DocumentViewHolder) {
            val item = items[position]

            holder.render(item.title)

            if (!item.description.isNullOrBlank()) {
                holder.renderDescription(item.description)
            } else {
                // Hidden explicitly because holders are recycled, and a row shown earlier for a
                // document with a description would otherwise keep its text visible.
                holder.itemView.tvDocDescription.hide()
            }

            onDocumentClicked?.let { holder.bindSelect(getDocNameType(item.fileName, item.mimeType), it) }

            onDeleteDocumentClicked?.let { holder.bindDelete(item.id, it) }
                    ?: run { holder.itemView.ivMenu.hide() }
        }
    }

    // Appends the extension that FileType.by gives for the MIME type unless the name already ends
    // with it. For example, if application/pdf maps to pdf, then "cv" becomes "cv.pdf" and
    // "cv.pdf" stays unchanged.
    private fun getDocNameType(name: String, mimeType: String) : String {
        val type = mimeType.split("/")[1]
        val fileType = FileType.by(mimeType)
        return when {
            !name.endsWith(".${fileType.extension}") -> {
                "$name.${fileType.extension}"
            }
            else -> {
                name
            }
        }
    }

    // When documents can be deleted, an extra trailing row shows the description
    override fun getItemCount(): Int =
            if (onDeleteDocumentClicked != null) {
                items.size + 1
            } else {
                items.size
            }

    // With deletion enabled and 3 items, positions 0 to 2 are type 0 and position 3 is type 1.
    override fun getItemViewType(position: Int): Int =
            when {
                onDeleteDocumentClicked != null && position >= items.size -> {
                    1
                }
                else -> {
                    0
                }
            }

    inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun render(name: String) {
            itemView.tvDoc.text = name
        }

        fun renderDescription(description: String?) {
            itemView.tvDocDescription.text = description
            itemView.tvDocDescription.show()
        }

        fun bindSelect(fileName: String, onDocumentClicked: (String) -> Unit) {
            itemView.setOnClickListener { onDocumentClicked(fileName) }
        }

        fun bindDelete(id: String, onDeleteDocumentClicked: (String) -> Unit) {
            itemView.ivMenu.setOnClickListener {
                PopupMenu(itemView.context, itemView.ivMenu)
                        .apply {
                            menuInflater.inflate(R.menu.upload_document_menu, menu)
                            setOnMenuItemClickListener { item ->
                                when (item.itemId) {
                                    R.id.upload_document_delete -> onDeleteDocumentClicked(id)
                                    else -> { }
                                }
                                // Returns true for every menu item, so the click counts as handled
                                // even for ids other than delete.
                                true
                            }

                            show()
                        }
            }
        }
    }

    // Holds only the static description layout and gets no binding in onBindViewHolder.
    inner class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
