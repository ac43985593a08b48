/*
 * Renders an inscription's timeline as a list of steps, each with a localized title, optional
 * elapsed time, a step icon and a nested list of message cards. `updateTimeLine` must run before
 * any binding, because `onBindViewHolder` and the message click handler both read the lateinit
 * `timeLine`. For each row, `onBindViewHolder` builds a copied item with a title from
 * `getProperlyItem`. It then attaches messages from `getMessages` or `getWrongMessageList` and
 * hands the result to `ViewHolder.bind`. Message action clicks go back through `onClick` with the
 * current `timeLine` and the row's item.
 */
package com.britenix.b4work.newcode.presentation.inscriptiondetail

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.model.inscriptiondetail.ExtraSteps
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionTimeLineItemModel
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionTimeLineMessageModel
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionTimeLineModel
import com.britenix.b4work.domain.model.inscriptiondetail.RegularStep
import com.britenix.b4work.domain.model.inscriptiondetail.TimeLineKind
import com.britenix.b4work.newcode.presentation.appHome.channels.ItemMarginItemDecorator
import com.britenix.b4work.newcode.presentation.extensions.formatElapsedTime
import com.britenix.b4work.newcode.presentation.extensions.getDp
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.inscription.ApplicationUtil

/**
 * `mValues` is cleared and refilled in place by `updateValues`, so the list passed in here is
 * mutated by the adapter. The only call of `onClick` in this class passes false as its Boolean
 * argument.
 */
class TimeLineRecyclerViewAdapter(
    private val mValues: MutableList<InscriptionTimeLineItemModel>,
    val onClick: (InscriptionTimeLineModel, InscriptionTimeLineItemModel, Boolean) -> Unit
) : RecyclerView.Adapter<TimeLineRecyclerViewAdapter.ViewHolder>() {


    /**
     * Reading this before `updateTimeLine` has run throws `UninitializedPropertyAccessException`,
     * and any bind or message click reads it.
     */
    lateinit var timeLine: InscriptionTimeLineModel

    /**
     * `timeLine` is assigned before `updateValues` because `notifyDataSetChanged` leads to binds
     * that read it.
     */
    fun updateTimeLine(timeLineModel: InscriptionTimeLineModel) {

        this.timeLine = timeLineModel
        updateValues(timeLineModel.items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // `attachToRoot` is false because the RecyclerView adds the item view to the parent
        // itself.
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.view_time_line_item,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item: InscriptionTimeLineItemModel = mValues[position]
        // Title and messages are set on the object returned by `item.copy()`, so the item kept in
        // `mValues` keeps its own title and `messageList`.
        val properlyItem: InscriptionTimeLineItemModel = getProperlyItem(holder.mView.context, item)
        // For any non-REGULAR timeline, the last row gets the two warning messages whether or not
        // it is active. For example, with 4 items this is position 3. Otherwise only the active
        // step gets messages, and other rows keep whatever `messageList` the copy carries.
        if (timeLine.timeLineKind != TimeLineKind.REGULAR && position == itemCount - 1) {
            val messageList: MutableList<InscriptionTimeLineMessageModel> = mutableListOf()
            messageList.addAll(
                getWrongMessageList(
                    holder.mView.context,
                    item,
                    timeLine
                )
            )
            properlyItem.messageList = messageList
        } else if (item.isActiveStep) {
            properlyItem.messageList = getMessages(
                holder.mView.context,
                timeLine,
                item
            )
        }
        holder.bind(position, properlyItem)
        // The tag holds the stored item from `mValues`, not the copy with the resolved title and
        // messages.
        holder.mView.tag = item
    }

    override fun getItemCount(): Int = mValues.size


    /**
     * Replaces the whole contents and redraws every row, with no item-level change notifications.
     */
    fun updateValues(values: List<InscriptionTimeLineItemModel>) {

        this.mValues.clear()
        this.mValues.addAll(values)
        notifyDataSetChanged()
    }

    private fun getProperlyItem(
        context: Context,
        item: InscriptionTimeLineItemModel
    ): InscriptionTimeLineItemModel {

        val properlyItem = item.copy()
        // Any step not listed falls back to the same title as `PUBLISHED`.
        val title: String = when (properlyItem.timeLineStep) {
            RegularStep.PUBLISHED -> context.getString(
                R.string.application_detail_timeline_job_posted
            )
            RegularStep.APPLIED -> context.getString(R.string.application_detail_timeline_applicant)
            RegularStep.CV_SEEN -> context.getString(R.string.application_detail_timeline_cv_reviewed)
            RegularStep.IN_PROGRESS -> context.getString(
                R.string.application_detail_timeline_making_progress
            )
            RegularStep.FINALIST -> context.getString(R.string.application_detail_timeline_shortlisted)
            ExtraSteps.DISCARDED -> context.getString(R.string.application_detail_timeline_not_selected)
            ExtraSteps.CLOSED -> context.getString(R.string.application_detail_timeline_job_closed)
            else -> context.getString(R.string.application_detail_timeline_job_posted)
        }

        properlyItem.title = title
        return properlyItem
    }

    private fun getMessages(
        context: Context, timeLine: InscriptionTimeLineModel,
        item: InscriptionTimeLineItemModel
    ): MutableList<InscriptionTimeLineMessageModel> {

        val messages: MutableList<InscriptionTimeLineMessageModel> = mutableListOf()
        when (item.timeLineStep) {

            RegularStep.APPLIED -> {
                // Buckets `differenceDays`: 0 or negative gives the less-than-one-day text, 1
                // gives the one-day text, 3 falls in 2..5, and 6 or more gives the
                // more-than-five-days text. The chosen string is formatted with `differenceDays`.
                val messageTitle: Int = when {

                    timeLine.differenceDays <= 0 -> {
                        R.string.application_detail_elapsed_time_post_apply_less_than_one_day_message
                    }
                    timeLine.differenceDays == 1 -> {
                        R.string.application_detail_elapsed_time_post_apply_one_day_message
                    }
                    timeLine.differenceDays in 2..5 -> {
                        R.string.application_detail_elapsed_time_post_apply_between_two_and_five_days_message
                    }


                    else -> R.string.application_detail_elapsed_time_post_apply_more_than_five_days_message
                }
                messages.add(
                    getRightMessage(
                        context,
                        String.format(context.getString(messageTitle), timeLine.differenceDays)
                    )
                )
            }

            RegularStep.CV_SEEN -> {
                // With `cvReviewedCount` at 0, `CV_SEEN` yields an empty list, and `bind` then
                // hides the message list for that row.
                if (timeLine.cvReviewedCount >= 1) {
                    messages.add(
                        getRightMessage(
                            context, String.format(
                                context.getString(
                                    R.string.application_detail_cv_reviewed_message
                                ),
                                timeLine.company.companyName
                            )
                        )
                    )
                }
            }

            RegularStep.IN_PROGRESS -> {
                // Without feedback, the row shows a warning card with the open-scope explore text
                // and no action. With feedback, it shows a green progress card.
                messages.add(
                    if (!timeLine.hasFeedBack) getWrongMessage(
                        context, String.format(
                            context.getString(
                                R.string.application_detail_opened_scope_explore_jobs_message
                            )
                        )
                    ) else getRightMessage(
                        context, String.format(
                            context.getString(R.string.application_detail_making_progress_message)

                        )
                    )

                )
            }

            RegularStep.FINALIST -> {
                messages.add(
                    getRightMessage(
                        context,
                        String.format(context.getString(R.string.application_detail_shortlisted_message))
                    )
                )
            }

            // The discarded step shows the same reason and explore pair used for the last row of
            // non-REGULAR timelines.
            ExtraSteps.DISCARDED -> {
                messages.addAll(getWrongMessageList(context, item, timeLine))
            }

            else -> {

            }
        }
        return messages
    }

    /**
     * Returns exactly two warning messages: the reason first, then the explore-jobs text, which is
     * the only one created with `hasAction` true.
     */
    private fun getWrongMessageList(
        context: Context, item: InscriptionTimeLineItemModel,
        timeLine: InscriptionTimeLineModel
    ): MutableList<InscriptionTimeLineMessageModel> {

        val messages: MutableList<InscriptionTimeLineMessageModel> = mutableListOf()
        // Branches are tested in order, so the timeline kind wins over the item step. A CLOSED
        // timeline with a DISCARDED item gets the job-closed text. The item step is checked only
        // when the kind matches none of the four listed.
        val reason: String = when {

            timeLine.timeLineKind == TimeLineKind.CLOSED -> {
                String.format(
                    context.getString(R.string.application_detail_job_closed_message),
                    timeLine.company.companyName
                )
            }

            timeLine.timeLineKind == TimeLineKind.INACTIVE_LOW_ACTIVITY_WITH_FEEDBACK -> {

                // A DISCARDED status gets the not-selected text. Any other status fills the
                // low-activity text with the label resource that `ApplicationUtil`'s `getLabel`
                // returns for that status, resolved through `getString`.
                if (timeLine.inscriptionStatus == InscriptionStatus.DISCARDED) {
                    String.format(
                        context.getString(
                            R.string.application_detail_not_selected_message
                        ), timeLine.company.companyName
                    )
                } else {
                    String.format(
                        context.getString(R.string.application_detail_inactive_low_activity_feedback_message),
                        context.getString(with(ApplicationUtil) { timeLine.inscriptionStatus.getLabel() })
                    )
                }
            }

            timeLine.timeLineKind == TimeLineKind.INACTIVE_LOW_ACTIVITY_WITHOUT_FEEDBACK -> {
                context.getString(
                    R.string.application_detail_inactive_low_activity_no_feedback_message
                )
            }

            timeLine.timeLineKind == TimeLineKind.WITHOUT_FEEDBACK -> {
                String.format(
                    context.getString(R.string.application_detail_no_feedback_message),
                    timeLine.company.companyName
                )
            }

            item.timeLineStep == ExtraSteps.DISCARDED -> {
                String.format(
                    context.getString(R.string.application_detail_not_selected_message),
                    timeLine.company.companyName
                )
            }

            else -> {
                ""
            }


        }
        // A closed scope formats `totalOffers` into the text. An open scope uses the fixed
        // open-scope text.
        val exploreJobs = if (timeLine.isClosedScope) String.format(
            context.getString(
                R.string.application_detail_closed_scope_explore_jobs_message
            ),
            timeLine.totalOffers
        ) else String.format(
            context.getString(R.string.application_detail_opened_scope_explore_jobs_message)
        )
        messages.add(getWrongMessage(context, reason))
        messages.add(getWrongMessage(context, exploreJobs, true))
        return messages
    }


    /**
     * Green background, black text, and both Boolean flags false, so positive cards carry no
     * action.
     */
    private fun getRightMessage(context: Context, message: String): InscriptionTimeLineMessageModel {

        val backgroundColor: Int = ContextCompat.getColor(context, R.color.message_green)
        val textColor: Int = Color.BLACK
        val actionColor: Int = ContextCompat.getColor(context, R.color.info_tag_active)
        return InscriptionTimeLineMessageModel(
            message, false, false, backgroundColor, textColor, actionColor
        )
    }

    /**
     * Yellow background and red text. Only the third constructor argument varies, taken from
     * `hasAction`, which defaults to false.
     */
    private fun getWrongMessage(
        context: Context, message: String,
        hasAction: Boolean = false
    ): InscriptionTimeLineMessageModel {

        val backgroundColor: Int = ContextCompat.getColor(context, R.color.message_yellow)
        val textColor: Int = Color.RED
        val actionColor: Int = ContextCompat.getColor(context, R.color.black)
        return InscriptionTimeLineMessageModel(
            message, false, hasAction, backgroundColor, textColor, actionColor
        )
    }

    /**
     * Declared inner so `bind` can read the adapter's `itemCount`, and the click handler can reach
     * `timeLine` and `onClick`.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

        private val mTextTitle: TextView = mView.findViewById(R.id.time_line_item_text_title)
        private val mTextDate: TextView = mView.findViewById(R.id.time_line_item_text_time)
        private val mViewLine: View = mView.findViewById(R.id.time_line_item_view_line)
        private val mImageStep: ImageView = mView.findViewById(R.id.time_line_item_image_step)
        private val mRecyclerMessages: RecyclerView =
            mView.findViewById(R.id.time_line_item_recycler_messages)
        private var mAdapter: MessagesTimeLineRecyclerViewAdapter? = null
        /**
         * Remembers the last bound item so `onMessageActionClicked` can report which row's message
         * was tapped.
         */
        private var item: InscriptionTimeLineItemModel? = null


        fun bind(position: Int, item: InscriptionTimeLineItemModel) {

            this.item = item
            mTextTitle.text = item.title
            // A timestamp of zero or less hides the date instead of formatting it.
            if (item.timeStamp > 0) {
                mTextDate.show()
                mTextDate.text = item.timeStamp.formatElapsedTime()
            } else {
                mTextDate.hide()
            }
            // Because holders are recycled, each branch sets the line visibility, icon and title
            // colour explicitly. This keeps an inactive row from inheriting an active row's
            // styling.
            if (item.isActiveStep) {
                mViewLine.show()
                mTextTitle.setTextColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.black
                    )
                )
                // `CV_SEEN` gets the CV icon, and any `ExtraSteps` value gets the invalid icon.
                // Every other active step gets the valid icon.
                mImageStep.setImageDrawable(
                    ContextCompat.getDrawable(
                        mView.context,
                        if (item.timeLineStep == RegularStep.CV_SEEN) R.drawable.ic_time_line_cv_step
                        else (if (item.timeLineStep is ExtraSteps) R.drawable.ic_time_line_invalid_step
                        else R.drawable.ic_time_line_valid_step)
                    )
                )
            } else {
                mViewLine.hide()
                mImageStep.setImageDrawable(
                    ContextCompat.getDrawable(
                        mView.context,
                        R.drawable.ic_time_line_inactive_step
                    )
                )
                mTextTitle.setTextColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.inactive_time_line_color
                    )
                )
            }
            // The last row never shows the connecting line, even when it is the active step.
            if (position == itemCount - 1) mViewLine.hide()
            if (item.messageList.isNotEmpty()) {
                mRecyclerMessages.show()
                // A fresh nested adapter is created on each bind over a new mutable list built
                // from the message list. Its click callback is this holder's
                // `onMessageActionClicked`.
                mAdapter = MessagesTimeLineRecyclerViewAdapter(
                    item.messageList.toMutableList(), ::onMessageActionClicked
                )
                mRecyclerMessages.layoutManager = LinearLayoutManager(mRecyclerMessages.context)
                mRecyclerMessages.adapter = mAdapter
                // Rebinding a recycled holder must not stack the margin decoration again
                if (mRecyclerMessages.itemDecorationCount == 0) {
                    mRecyclerMessages.addItemDecoration(ItemMarginItemDecorator(8.getDp()))
                }
            } else {
                mRecyclerMessages.hide()
            }
        }

        /**
         * Ignores which message was tapped. It forwards `timeLine`, the bound item and false to
         * `onClick`, and does nothing if no item has been bound yet.
         */
        fun onMessageActionClicked(message: InscriptionTimeLineMessageModel) {

            this.item?.let {
                onClick(timeLine, it, false)
            }
        }
    }

    /**
     * The method's parameters mirror the three values passed to the adapter's `onClick` callback.
     */
    interface TimeLineRecyclerListener {
        fun onActionClicked(
            timeLine: InscriptionTimeLineModel,
            timeLineItem: InscriptionTimeLineItemModel,
            positiveMessage: Boolean
        )
    }
}
