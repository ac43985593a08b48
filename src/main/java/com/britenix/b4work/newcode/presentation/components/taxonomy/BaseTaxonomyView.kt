/*
 * A compound form control built from three InputSpinner pickers, which a subclass inflates from
 * its own layout through initBase. initBase must run before any other method, because the spinners
 * are lateinit. A selection in any spinner is pushed to the onItemPicked subscribers. When
 * dependency is on, a pick in the first spinner clears and shows the second spinner and emits the
 * picked id to the setDependency callback, so the caller can load the second level. Emptying the
 * first spinner's text hides the second spinner again. Picks of type COUNTRY disable the third
 * spinner, and picks of type DISTANCE disable the first two.
 */
package com.britenix.b4work.newcode.presentation.components.taxonomy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.newcode.presentation.components.InputSpinner
import com.britenix.b4work.newcode.presentation.components.SpinnerItem
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.subjects.PublishSubject

abstract class BaseTaxonomyView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Reading these before initBase throws UninitializedPropertyAccessException.
     */
    protected lateinit var firstSpinner: InputSpinner<SpinnerDto>
    protected lateinit var secondSpinner: InputSpinner<SpinnerDto>
    protected lateinit var thirdSpinner: InputSpinner<SpinnerDto>
    /**
     * A PublishSubject only delivers values emitted after subscription. Each setDependency call
     * adds another subscriber, so calling it twice runs both callbacks.
     */
    private val dependencyObservable = PublishSubject.create<Int>()
    private val onItemPicked = PublishSubject.create<SpinnerItem>()
    /**
     * Read by the first spinner's selection listener and by the text-change filter, so changing it
     * takes effect on the next event.
     */
    protected var dependency = false

    /**
     * The order matters. Inflation must come before findViewById. The spinners must be assigned
     * before getAttrs, because initComponent writes hints and helper text onto them, and before
     * initListeners attaches to them.
     */
    fun initBase(layout: Int, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(layout, this, true)
        firstSpinner = findViewById(R.id.ipFirstSpinner)
        secondSpinner = findViewById(R.id.ipSecondSpinner)
        thirdSpinner = findViewById(R.id.ipThirdSpinner)
        getAttrs(attrs, context)
        initListeners()
        changeDependencyVisibilityOnTextChange()
    }

    fun setView(view: View) {
        firstSpinner.view = view
        secondSpinner.view = view
        thirdSpinner.view = view
    }

    fun setFirstSpinnerItems(list: List<Taxonomy>) {
        firstSpinner.setDataToPicker(list)
    }

    /**
     * An empty list hides the second spinner and a non-empty list shows it.
     */
    fun setSecondSpinnerItems(list: List<Taxonomy>) {
        secondSpinner.setDataToPicker(list)
        secondSpinner.toggleVisibility(list.isNotEmpty())
    }

    fun setThirdSpinnerItems(list: List<Taxonomy>) {
        thirdSpinner.setDataToPicker(list)
        thirdSpinner.toggleVisibility(list.isNotEmpty())
    }

    /**
     * Only the first two spinners are reset; the third is cleared through clearThirdPicker.
     */
    fun clearPickers() {
        firstSpinner.text = ""
        secondSpinner.text = ""
    }

    fun clearThirdPicker(){
        thirdSpinner.clickClear()
    }

    /**
     * Replaces the spinner's items wholesale. A null label or type becomes an empty string, so a
     * null type never matches COUNTRY or DISTANCE.
     */
    private fun InputSpinner<SpinnerDto>.setDataToPicker(list: List<Taxonomy>) {
        val spinnerDtoList = list.map {
            SpinnerDto(
                    it.id,
                    it.label.orEmpty(),
                    it.type.orEmpty())
        }
        items = spinnerDtoList
    }

    /**
     * The second spinner stays hidden until the first pick, when onClickedDependency shows it.
     */
    fun setDependency(isLinked: Boolean, func: (Int) -> Unit) {
        dependency = isLinked
        dependencyObservable.subscribe { func(it) }
        secondSpinner.hide()
    }

    fun onItemPicked(func: (SpinnerDto) -> Unit) {
        // The cast expects every emitted item to be a SpinnerDto; another SpinnerItem type would
        // throw ClassCastException inside the subscriber.
        onItemPicked.subscribe { func(it as SpinnerDto) }
    }

    fun setText(firstText: String, secondText: String) {
        setFirstPickerText(firstText)
        setSecondPickerText(secondText)
    }

    fun setFirstPickerText(text: String) {
        firstSpinner.text = text
    }

    /**
     * Blank text is ignored and leaves the spinner's visibility and text as they were. Non-blank
     * text also makes the spinner visible.
     */
    fun setSecondPickerText(text: String) {
        if (text.isNotBlank()) {
            secondSpinner.show()
            secondSpinner.text = text
        }
    }

    fun setThirdPickerText(text: String) {
        if (text.isNotBlank()) {
            thirdSpinner.show()
            thirdSpinner.text = text
        }
    }

    fun setFirstSpinnerItem(id: Int) {
        firstSpinner.select(id)
    }

    fun setSecondSpinnerItem(id: Int) {
        secondSpinner.select(id)
    }

    fun setThirdSpinnerItem(id: Int) {
        thirdSpinner.select(id)
    }

    private fun initListeners() {
        // Subscribers hear about the pick before dependency handling and the type rules run. A
        // COUNTRY pick disables the third spinner, and only enableThirdSpinner(true) turns it back
        // on.
        firstSpinner.onItemSelected {
            onItemPicked.onNext(it)
            if (dependency) onClickedDependency(it)
            if (it.type == TaxonomyType.COUNTRY.value)
                enableThirdSpinner(false)
        }
        secondSpinner.onItemSelected { onItemPicked.onNext(it) }
        thirdSpinner.onItemSelected {
            onItemPicked.onNext(it)
            // A DISTANCE pick in the third spinner locks the first two, until enableFirstSpinner
            // or enableSecondSpinner is called with true.
            if (it.type== TaxonomyType.DISTANCE.value) {
                enableFirstSpinner(false)
                enableSecondSpinner(false)
            }
        }
    }

    private fun onClickedDependency(item: SpinnerItem) {
        // The old second-level text is cleared before the id is emitted, so a stale choice never
        // stays next to newly loaded items.
        secondSpinner.text = ""
        secondSpinner.show()
        dependencyObservable.onNext(item.id)
    }

    /**
     * Reads the FilterCategoryView styleable. Indices 2, 4 and 6 are the placeholders, and 1, 3
     * and 5 are the helper texts. With null attrs nothing is set, not even the blank helper text.
     */
    private fun getAttrs(attrs: AttributeSet?, context: Context) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FilterCategoryView, 0, 0)
            initComponent(
                    firstPlaceHolder = typedArray.getString(2),
                    secondPlaceHolder = typedArray.getString(4),
                    thirdPlaceHolder = typedArray.getString(6),
                    firstHelper = typedArray.getString(1),
                    secondHelper = typedArray.getString(3),
                    thirdHelper = typedArray.getString(5)
            )
            typedArray.recycle()
        }
    }

    private fun initComponent(
            firstPlaceHolder: String?,
            secondPlaceHolder: String?,
            thirdPlaceHolder: String?,
            firstHelper: String?,
            secondHelper: String?,
            thirdHelper: String?
    ) {
        firstPlaceHolder?.let { firstSpinner.inputHint = it }
        secondPlaceHolder?.let { secondSpinner.inputHint = it }
        thirdPlaceHolder?.let { thirdSpinner.inputHint = it }
        // A single space still counts as helper text, so the helper row is present even when no
        // helper attribute is given.
        if (firstHelper == null) {
            firstSpinner.findViewById<TextInputLayout>(R.id.tilInput).setHelperText(" ")
        } else {
            firstSpinner.findViewById<TextInputLayout>(R.id.tilInput)
                    .apply {
                        setHelperText(firstHelper)
                        setHelperTextTextAppearance(R.style.Caption)
                        setHelperTextColor(ContextCompat.getColorStateList(this@BaseTaxonomyView.context, R.color.ds_very_light_pink_three))
                    }
        }
        if (secondHelper == null) {
            secondSpinner.findViewById<TextInputLayout>(R.id.tilInput).setHelperText(" ")
        } else {
            secondSpinner.findViewById<TextInputLayout>(R.id.tilInput)
                    .apply {
                        setHelperText(secondHelper)
                        setHelperTextTextAppearance(R.style.Caption)
                        setHelperTextColor(ContextCompat.getColorStateList(this@BaseTaxonomyView.context, R.color.ds_very_light_pink_three))
                    }
        }
        if (thirdHelper == null) {
            thirdSpinner.findViewById<TextInputLayout>(R.id.tilInput).setHelperText(" ")
        } else {
            thirdSpinner.findViewById<TextInputLayout>(R.id.tilInput)
                    .apply {
                        setHelperText(thirdHelper)
                        setHelperTextTextAppearance(R.style.Caption)
                        setHelperTextColor(ContextCompat.getColorStateList(this@BaseTaxonomyView.context, R.color.ds_very_light_pink_three))
                    }
        }
    }

    /**
     * RxBinding's textChanges also emits the current text on subscription. dependency is false
     * during initBase, so that first value is filtered out. Later, clearing the first field while
     * linked hides the second spinner.
     */
    private fun changeDependencyVisibilityOnTextChange() {
        RxTextView.textChanges(firstSpinner.inputView as TextView)
                .filter { dependency }
                .filter { it.isEmpty() }
                .subscribe { secondSpinner.hide() }
    }

    fun enableFirstSpinner(enable: Boolean) {
        firstSpinner.isEnabled = enable
    }

    fun enableSecondSpinner(enable: Boolean) {
        secondSpinner.isEnabled = enable
    }

    fun enableThirdSpinner(enable: Boolean) {
        thirdSpinner.isEnabled = enable
    }
}
