/*
 * Binds one course to a card row, using CourseModel for the text and the hosting profile screen to
 * decide whether editing is offered.
 */
package com.britenix.b4work.newcode.presentation.profile.full.course

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.databinding.ViewCourseReadyBinding
import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.profile.full.ProfileScreen
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class CourseViewHolder(view: View,
                       private val screen: ProfileScreen) : RecyclerView.ViewHolder(view) {
  /**
   * Binds the row views once on first use and reuses them on every render; NONE skips
   * synchronization, so it must only be touched from one thread.
   */
  private val binding: ViewCourseReadyBinding by lazy(LazyThreadSafetyMode.NONE) {
    ViewCourseReadyBinding.bind(itemView)
  }

  fun render(dto: CourseDto,
             onEditClicked: ((item: CourseDto) -> Unit)? = null) {

    // The edit icon appears only on the DETAIL screen; the full profile and preview lists show
    // courses read-only.
    when (screen) {
      ProfileScreen.FULL_PROFILE,
      ProfileScreen.PREVIEW -> binding.ivEdit.hide()
      ProfileScreen.DETAIL -> binding.ivEdit.show()
    }

    val model = CourseModel.from(dto)
    binding.tvDate.text = model.date
    binding.tvTitle.text = model.title
    binding.tvStudyCenter.text = model.educationCenter

    // Set again on every render so a recycled holder edits the course it currently shows; with no
    // callback the tap does nothing.
    binding.ivEdit.setOnClickListener { onEditClicked?.invoke(dto) }
  }
}
