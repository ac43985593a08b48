/*
 * Steps through the showcase models from the intent one at a time, pointing the overlay's hole and
 * the texts at each. The first button advances, while the second, Back, or a tap elsewhere ends
 * the whole sequence; each of these reports to the view model before acting.
 */
package com.britenix.b4work.newcode.presentation.appHome.showcase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Dims the screen except a hole over the showcased view, with the step's texts and its two
 * buttons; a tap outside them closes the showcase.
 */
class ShowcaseActivity : AppCompatActivity() {

    private val viewModel: TooltipViewModel by viewModel()

    private lateinit var models: List<ShowcaseModel>
    private var index = 0
    private lateinit var focusView: FocusView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var cta: Button
    private lateinit var cra: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty list closes at once with RESULT_OK, before the view model or any view
        // is set up.
        models = intent.getParcelableArrayListExtra<ShowcaseModel>(MODELS).orEmpty()
        if (models.isEmpty()) {
            close()
            return
        }
        viewModel.onCreate(intent.getStringExtra(METRIC_TARGET).orEmpty())

        focusView = FocusView(this)
        title = TextView(this).apply { setTextColor(Color.WHITE); textSize = 20f }
        description = TextView(this).apply { setTextColor(Color.WHITE) }
        // The metric is sent before moving on, so the last step's tap is counted too.
        cta = Button(this).apply { setOnClickListener { viewModel.onLikeClicked(); next() } }
        cra = Button(this).apply { setOnClickListener { viewModel.onNotNowClicked(); close() } }
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = ShowcaseUtils.convertDpToPx(24f).toInt()
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(description)
            addView(cta)
            addView(cra)
        }
        setContentView(FrameLayout(this).apply {
            addView(focusView)
            addView(content, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ))
            // Taps no button consumes reach this root listener, including taps on the texts and on
            // the dimmed area.
            setOnClickListener { viewModel.onOutsideClicked(); close() }
        })
        render()
    }

    override fun onBackPressed() {
        viewModel.onOutsideClicked()
        close()
    }

    private fun next() {
        // Pre-increment: with three steps, a tap on step index 2 makes index 3, which is not below
        // 3, so the showcase closes.
        if (++index < models.size) render() else close()
    }

    private fun render() {
        val model = models[index]
        focusView.model = model
        title.text = model.title
        description.text = model.description
        cta.text = model.ctaText
        cra.text = model.craText
        // A step with no text for a button hides that button, so it cannot be tapped.
        cta.visibility = if (model.ctaText.isNullOrEmpty()) View.GONE else View.VISIBLE
        cra.visibility = if (model.craText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun close() {
        // Every exit, the empty case included, returns RESULT_OK, so the result code does not say
        // how the showcase ended.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private class FocusView(context: Context) : View(context) {
        private val background = Paint()
        private val hole = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        var model: ShowcaseModel? = null
            set(value) {
                field = value
                invalidate()
            }

        init {
            // Gives the view its own software layer, so the CLEAR-mode circle erases the dim fill
            // drawn just before it in that layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            val model = model ?: return
            background.color = model.colorBackground
            // Alpha is set after color because setting a color also sets the paint's alpha from
            // it.
            background.alpha = model.alphaBackground
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), background)
            val location = IntArray(2)
            // The model holds screen coordinates; subtracting this view's screen position gives
            // local ones, e.g. a focus at (540, 900) with the view at (0, 63) draws at (540, 837).
            getLocationOnScreen(location)
            canvas.drawCircle(
                model.cxFocusArea - location[0],
                model.cyFocusArea - location[1],
                model.radiusFocusArea,
                hole
            )
        }
    }

    companion object {
        private const val MODELS = "showcase:models"
        private const val METRIC_TARGET = "showcase:metricTarget"

        fun getIntent(context: Context, models: ArrayList<ShowcaseModel>, metricTarget: String): Intent =
            Intent(context, ShowcaseActivity::class.java)
                .putParcelableArrayListExtra(MODELS, models)
                .putExtra(METRIC_TARGET, metricTarget)
    }
}
