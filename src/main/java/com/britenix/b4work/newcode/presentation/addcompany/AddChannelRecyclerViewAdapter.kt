/*
 * Shows a list of companies as rows with a name and small logo, and passes the tapped company to
 * the onClick callback. The adapter keeps the caller's mutable list and changes it in place.
 * addValues appends items and signals only the inserted range, while updateValues replaces the
 * whole contents and redraws every row. Each bound row also stores its CompanyModel as the view
 * tag.
 */
package com.britenix.b4work.newcode.presentation.addcompany

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.britenix.b4work.R
import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.newcode.presentation.extensions.loadUrl

class AddChannelRecyclerViewAdapter(
    private val mValues: MutableList<CompanyModel>,
    val onClick: (CompanyModel) -> Unit
) : RecyclerView.Adapter<AddChannelRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_add_channel, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.bind(item)
        // The click handler reads the list by the position given at bind time, not by the captured
        // item.
        holder.mView.setOnClickListener { onClick(mValues[position]) }
        holder.mView.tag = item
    }

    fun addValues(values: List<CompanyModel>) {
        // The start index is the size before appending, so 5 existing items plus 3 new ones give
        // an insertion starting at index 5 with a count of 3.
        val positionStart: Int = this.mValues.size
        this.mValues.addAll(values)
        val itemCount: Int = values.size
        notifyItemRangeInserted(positionStart, itemCount)
    }

    fun updateValues(values: List<CompanyModel>) {
        mValues.clear()
        mValues.addAll(values)
        // The whole set is signalled as changed because the old and new contents may share
        // nothing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private val mTextTitle: TextView =
            mView.findViewById(R.id.row_add_channel_text_title)
        private val mImageCompany: ImageView =
            mView.findViewById(R.id.row_add_channel_image_company)

        fun bind(item: CompanyModel) {
            mTextTitle.text = item.data.companyName
            mImageCompany.loadUrl(item.branding.smallLogoUrl)
        }
    }
}
