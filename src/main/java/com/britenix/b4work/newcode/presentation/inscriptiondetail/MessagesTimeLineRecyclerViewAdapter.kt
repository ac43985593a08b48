/*
 * Shows timeline messages as rows built in code, each a MessageTimeLineView bound to one message
 * and the shared click callback.
 */
package com.britenix.b4work.newcode.presentation.inscriptiondetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionTimeLineMessageModel
import com.britenix.b4work.newcode.presentation.components.inscription.MessageTimeLineView

class MessagesTimeLineRecyclerViewAdapter(
    private val mValues: MutableList<InscriptionTimeLineMessageModel>,
    private val onClick: (InscriptionTimeLineMessageModel) -> Unit
) : RecyclerView.Adapter<MessagesTimeLineRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MessageTimeLineView(parent.context).apply {
            // The view is created in code rather than inflated from a parent, so it gets its
            // layout params here: full width, with height taken from its content.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // onClick is passed along with the message, and MessageTimeLineView decides when to call
        // it.
        holder.messageView.bind(mValues[position], onClick)
    }

    override fun getItemCount(): Int = mValues.size

    class ViewHolder(val messageView: MessageTimeLineView) : RecyclerView.ViewHolder(messageView)
}
