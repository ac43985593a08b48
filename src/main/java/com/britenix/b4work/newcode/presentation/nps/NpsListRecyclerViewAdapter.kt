/*
 * Binds each row's npsListNpsItem view to the single company given at construction and to the
 * survey at the row's position.
 */
package com.britenix.b4work.newcode.presentation.nps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.databinding.NpsListItemBinding
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsModel

/**
 * One card per pending survey, in the company's colour; a tap hands the survey to onClick.
 */
class NpsListRecyclerViewAdapter(
    private val context: Context,
    private val company: CompanyUngruped,
    private val values: List<NpsModel>,
    private val onClick: (NpsModel) -> Unit
) : RecyclerView.Adapter<NpsListRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(NpsListItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val npsModel = values[position]
        with(holder.binding.npsListNpsItem) {
            // Qualified because inside with() a bare company would name the view's own property,
            // not the adapter's.
            company = this@NpsListRecyclerViewAdapter.company
            // this.npsModel is the view's property, and the right side is the local survey.
            this.npsModel = npsModel
            setOnClickListener { onClick(npsModel) }
        }
    }

    override fun getItemCount(): Int = values.size

    class ViewHolder(val binding: NpsListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
