/*
 * Supplies the ViewPager2 pages, one per drawable resource id in items, each inflating
 * view_new_feature and showing its drawable. The page count follows the list size, and each bind
 * looks the image view up again.
 */
package com.britenix.b4work.newcode.presentation.appHome.new_feature

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.inflate

class NewFeatureAdapter(val items: List<Int>) : RecyclerView.Adapter<NewFeatureAdapter.NewFeatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewFeatureViewHolder = NewFeatureViewHolder(parent.inflate(R.layout.view_new_feature, false))

    override fun onBindViewHolder(holder: NewFeatureViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class NewFeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(drawableRes: Int) {
            // The drawable is loaded through ContextCompat with the item view's context, so it
            // resolves against that context's resources and theme.
            itemView.findViewById<ImageView>(R.id.ivImage).setImageDrawable(ContextCompat.getDrawable(itemView.context, drawableRes))
        }
    }
}
