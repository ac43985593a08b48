/*
 * Shows one profile section (education, experience, course, language, document or CV) as a list of
 * rows, or as one placeholder row when the list is empty. getItemViewType picks a view type from
 * sectionType, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts each
 * entry of items to that holder's DTO, renders it for the current ProfileScreen and passes clicks
 * back through the optional callbacks, cast to T. On the full-profile screen, a list longer than
 * two starts collapsed to two rows, and onClickSeeMore toggles the shared collapsed flag that
 * getItemCount reads. Items must have the DTO type that matches sectionType, or the casts in
 * onBindViewHolder throw.
 */
package com.britenix.b4work.newcode.presentation.profile.full

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.britenix.b4work.R
import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.domain.profile.document.Document
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.newcode.presentation.extensions.inflate
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter
import com.britenix.b4work.newcode.presentation.profile.full.course.CourseViewHolder
import com.britenix.b4work.newcode.presentation.profile.full.cv.CvViewHolder
import com.britenix.b4work.newcode.presentation.profile.full.document.DocumentViewHolder
import com.britenix.b4work.newcode.presentation.profile.full.education.EducationViewHolder
import com.britenix.b4work.newcode.presentation.profile.full.experience.ExperienceViewHolder
import com.britenix.b4work.newcode.presentation.profile.full.language.LanguageViewHolder

/**
 * Every callback is nullable; when one is null, the matching click is ignored. T is the item type
 * of the section, and each callback receives the clicked item cast to T.
 */
class ProfileSectionAdapter<T>(
    private val screen: ProfileScreen,
    private val sectionType: SectionType,
    private val taxonomyPresenter: ITaxonomyPresenter? = null,
    private val onEditClicked: ((T) -> Unit)? = null,
    private val onSeeMoreClicked: (() -> Unit)? = null,
    private val onSeeLessClicked: (() -> Unit)? = null,
    private val onItemClicked: ((T) -> Unit)? = null,
    private val onDeleteClicked: ((T) -> Unit)? = null,
    private val onDownloadClicked: ((T) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {

        /**
         * Besides serving as the education type, this layout is also the else fallback in
         * onCreateViewHolder.
         */
        const val VIEW_TYPE_EDUCATION = 0
        const val VIEW_TYPE_WITHOUT = 1
        const val VIEW_TYPE_COURSE = 3
        const val VIEW_TYPE_LANGUAGE = 4
        const val VIEW_TYPE_DOCUMENT = 5
        const val VIEW_TYPE_EXPERIENCE = 6
        const val VIEW_TYPE_CV = 7

    }

    /**
     * Assigning a new list makes no notify call here and leaves collapsed unchanged.
     */
    var items = emptyList<T>()

    /**
     * Starts true, so a long list on the full-profile screen first shows only two rows.
     */
    private var collapsed = true

    /**
     * For example, five items on FULL_PROFILE while collapsed give true, and getItemCount returns
     * 2.
     */
    private val viewMore
        get() = items.size > 2 && screen == ProfileScreen.FULL_PROFILE && collapsed

    /**
     * When true, getItemCount returns items.size, the same as the default branch.
     */
    private val viewLess
        get() = items.size > 2 && screen == ProfileScreen.FULL_PROFILE && !collapsed

    /**
     * The CV holder reuses the document layout. Any unknown type falls through to the education
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_WITHOUT -> WithoutViewHolder(parent.inflate(R.layout.view_profile_content_no))
        VIEW_TYPE_COURSE -> CourseViewHolder(parent.inflate(R.layout.view_course_ready), screen)
        VIEW_TYPE_LANGUAGE -> LanguageViewHolder(parent.inflate(R.layout.view_language_ready), screen, taxonomyPresenter)
        VIEW_TYPE_DOCUMENT -> DocumentViewHolder(parent.inflate(R.layout.view_document_ready))
        VIEW_TYPE_EXPERIENCE -> ExperienceViewHolder(parent.inflate(R.layout.view_experience_ready), taxonomyPresenter)
        VIEW_TYPE_CV -> CvViewHolder(parent.inflate(R.layout.view_document_ready))
        else -> EducationViewHolder(parent.inflate(R.layout.view_education_ready), screen, taxonomyPresenter)
    }

    /**
     * Rows map straight to items by position. This holds because getItemCount never exceeds
     * items.size, except in the empty case, whose placeholder holder reads no item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EducationViewHolder -> with(holder) {
                render(items[position] as EducationDto) {
                    onEditClicked?.invoke(it as T)
                }
            }
            is CourseViewHolder -> with(holder) {
                render(items[position] as CourseDto) {
                    onEditClicked?.invoke(it as T)
                }
            }
            is LanguageViewHolder -> with(holder) {
                render(items[position] as LanguageDto) {
                    onEditClicked?.invoke(it as T)
                }
            }
            is DocumentViewHolder -> with(holder) {
                // The screen picks one of three render variants, and then bind attaches the item
                // and delete click handlers.
                val item = items[position] as Document

                when (screen) {
                    ProfileScreen.DETAIL -> {
                        renderDetail(item)
                    }
                    ProfileScreen.PREVIEW -> {
                        renderPreview(item)
                    }
                    ProfileScreen.FULL_PROFILE -> {
                        renderProfile(item)
                    }
                }

                bind(item, onItemClicked = {
                    onItemClicked?.invoke(it as T)
                }, onDeleteClicked = {
                    onDeleteClicked?.invoke(it as T)
                })
            }
            is CvViewHolder -> with(holder) {
                // The only branch is else, so every CvDto is rendered for the screen and then
                // bound with its item, download and delete handlers.
                when (val item = items[position] as CvDto) {

                    else -> {
                        when (screen) {
                            ProfileScreen.DETAIL -> {
                                renderDetail(item)
                            }
                            ProfileScreen.PREVIEW -> {
                                renderPreview(item)
                            }
                            ProfileScreen.FULL_PROFILE -> {
                                renderProfile(item)
                            }
                        }

                        bind(item, onItemClicked = {
                            onItemClicked?.invoke(it as T)
                        }, onDownloadClicked = {
                            onDownloadClicked?.invoke(it as T)
                        }, onDeleteClicked = {
                            onDeleteClicked?.invoke(it as T)
                        })
                    }
                }
            }
            is ExperienceViewHolder -> with(holder) {
                val item = items[position] as ExperienceDto
                // For example, with three items, position 2 gives true. Only the preview and
                // full-profile renders receive this flag.
                val isLast = items.size - 1 == position

                when (screen) {

                    ProfileScreen.DETAIL -> {
                        renderDetail(item)
                    }
                    ProfileScreen.PREVIEW -> {
                        renderPreview(item, isLast)
                    }
                    ProfileScreen.FULL_PROFILE -> {
                        renderProfile(item, isLast)
                    }
                }
                bind(item, onEditClicked = {
                    onEditClicked?.invoke(it as T)
                })
            }
            is WithoutViewHolder -> {
                // These strings hold the placeholder text for education and experience. Other
                // section types get 0, which the final line turns into null text.
                val resWithout = when (sectionType) {
                    SectionType.EDUCATION -> R.string.profile_education_without
                    SectionType.EXPERIENCE -> R.string.profile_experience_no_experience
                    else -> 0
                }

                // The preview string is chosen when screen.isPreview() is true, and the
                // full-screen string otherwise.
                val resWithoutPreview = when (sectionType) {
                    SectionType.EDUCATION -> R.string.profile_education_no_education_preview
                    SectionType.EXPERIENCE -> R.string.profile_experience_no_experience_preview
                    else -> 0
                }

                (holder.itemView as? TextView)?.text = (if (!screen.isPreview()) resWithout else resWithoutPreview).takeIf { it != 0 }?.let { holder.itemView.context.getString(it) }
            }
        }
    }

    /**
     * With five items while collapsed, rows 2 to 4 are announced as inserted (start 2, count 3).
     * The second tap announces the same range as removed.
     */
    fun onClickSeeMore() {
        if (collapsed) {
            onSeeMoreClicked?.invoke()
            notifyItemRangeInserted(2, items.size - 2)
        } else {
            onSeeLessClicked?.invoke()
            notifyItemRangeRemoved(2, items.size - 2)
        }

        // The flag flips only after the notify call. getItemCount reads it through viewMore and
        // viewLess, so after the flip the count matches the announced change.
        collapsed = !collapsed
    }

    /**
     * The empty case returns 1 for the placeholder row. For example, five items give 2 while
     * collapsed on FULL_PROFILE, and 5 otherwise.
     */
    override fun getItemCount() = when {
        items.isEmpty() -> 1
        viewMore -> 2
        viewLess -> items.size
        else -> items.size
    }

    /**
     * The placeholder type applies only to position 0 of an empty list. Every other row takes its
     * type from sectionType, whatever its position.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 && items.isEmpty() -> {
            VIEW_TYPE_WITHOUT
        }
        else -> {
            // This when has no else, so each SectionType value needs its own branch here.
            when (sectionType) {
                SectionType.EDUCATION -> {
                    VIEW_TYPE_EDUCATION
                }
                SectionType.EXPERIENCE -> {
                    VIEW_TYPE_EXPERIENCE
                }
                SectionType.COURSE -> {
                    VIEW_TYPE_COURSE
                }
                SectionType.DOCUMENT -> {
                    VIEW_TYPE_DOCUMENT
                }
                SectionType.CV -> {
                    VIEW_TYPE_CV
                }
                SectionType.LANGUAGE -> {
                    VIEW_TYPE_LANGUAGE
                }
            }
        }
    }

    /**
     * Holds the placeholder row. Its text is set only when the inflated root view is a TextView.
     */
    class WithoutViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
