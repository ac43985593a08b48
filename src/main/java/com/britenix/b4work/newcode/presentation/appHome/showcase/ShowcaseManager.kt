/*
 * The builder collects one step per add() call from its current field values and the view's
 * position, and build() wraps the list with the activity and metric target; show() starts
 * ShowcaseActivity for a result.
 */
package com.britenix.b4work.newcode.presentation.appHome.showcase

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Builds the showcase steps (one per add()) and opens them over the activity; the activity hears
 * the end through onActivityResult with the request code given to show().
 */
class ShowcaseManager private constructor(
    private val activity: Activity,
    private val models: ArrayList<ShowcaseModel>,
    private val metricTarget: String
) {

    fun show(requestCode: Int) {
        activity.startActivityForResult(ShowcaseActivity.getIntent(activity, models, metricTarget), requestCode)
    }

    class Builder {
        private var activity: Activity? = null
        private var view: View? = null
        private var title: String? = null
        private var description: String? = null
        private var ctaText: String? = null
        private var craText: String? = null
        private var metricTarget: String = ""
        /**
         * Fields are not cleared after add(), so a step keeps any text set for the previous one
         * unless set again.
         */
        private val models = arrayListOf<ShowcaseModel>()

        fun context(activity: Activity) = apply { this.activity = activity }
        fun view(view: View) = apply { this.view = view }
        fun title(title: String) = apply { this.title = title }
        fun description(description: String) = apply { this.description = description }
        fun ctaText(ctaText: String) = apply { this.ctaText = ctaText }
        fun craText(craText: String) = apply { this.craText = craText }
        fun metricTarget(metricTarget: String) = apply { this.metricTarget = metricTarget }

        /**
         * Turns the values set so far into one step, focused on the centre of the view.
         */
        fun add() = apply {
            val location = IntArray(2)
            // Without a view the location stays (0, 0) and the size 0, so the hole is only the
            // margin wide, at the screen's corner.
            view?.getLocationOnScreen(location)
            val width = view?.width ?: 0
            // Read when add() runs, so the view must be laid out by then; before layout both sizes
            // are 0.
            val height = view?.height ?: 0
            // Example: a view at (100, 200) of 80 by 40 px gives centre (140, 220) and radius 40
            // px plus 8 dp in pixels.
            models.add(
                ShowcaseModel(
                    title = title,
                    description = description,
                    ctaText = ctaText,
                    craText = craText,
                    colorBackground = Color.BLACK,
                    alphaBackground = BACKGROUND_ALPHA,
                    colorFocusArea = Color.TRANSPARENT,
                    cxFocusArea = location[0] + width / 2f,
                    cyFocusArea = location[1] + height / 2f,
                    radiusFocusArea = maxOf(width, height) / 2f + ShowcaseUtils.convertDpToPx(FOCUS_MARGIN_DP),
                    type = ShowcaseType.CIRCLE
                )
            )
        }

        /**
         * context() must be called first, or the !! throws NullPointerException.
         */
        fun build() = ShowcaseManager(activity!!, models, metricTarget)
    }

    companion object {
        private const val BACKGROUND_ALPHA = 200
        private const val FOCUS_MARGIN_DP = 8f
    }
}
