/*
 * Dialog fragment for picking only a month and year. The lower bound is a configurable earliest
 * year and month, and the upper bound is the current month. Callers must call setCurrentDate and
 * setMaxDate before the dialog is shown, because onCreateDialog reads those fields only once when
 * it builds the two NumberPickers. Changing the year resets the month bounds. Confirming writes
 * the choice into the current-date Calendar and reports it to the listener.
 */
package com.britenix.b4work.common.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker

import androidx.fragment.app.DialogFragment

import com.britenix.b4work.common.R

import java.util.Calendar

class MonthYearPickerDialog(private val listener: DatePickerDialog.OnDateSetListener) : DialogFragment() {
    private var now = Calendar.getInstance()
    private var currentDate = Calendar.getInstance()
    private var minMonthValue = 1
    /**
     * By default the earliest year is 100 years before now, and any month of it can be chosen.
     */
    private var minYearValue = now.get(Calendar.YEAR) - 100

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_month_year, null)

        val currentYear = now.get(Calendar.YEAR)

        val pickerMonth = view.findViewById(R.id.picker_month) as NumberPicker
        // Months for the displayed year start at minMonthValue in the earliest year and stop at the
        // current month in the current year.
        pickerMonth.minValue = if (currentDate.get(Calendar.YEAR) <= minYearValue) minMonthValue else 1
        // Calendar.MONTH is 0-based, so if now is in month index 4, the last selectable month is
        // 5.
        pickerMonth.maxValue = if (currentDate.get(Calendar.YEAR) >= currentYear) now.get(Calendar.MONTH) + 1 else 12
        pickerMonth.value = currentDate.get(Calendar.MONTH) + 1

        val pickerYear = view.findViewById(R.id.picker_year) as NumberPicker
        pickerYear.minValue = minYearValue
        pickerYear.maxValue = currentYear
        pickerYear.value = currentDate.get(Calendar.YEAR)

        // newLength is the newly selected year.
        pickerYear.setOnValueChangedListener { numberPicker, oldLength, newLength ->
            pickerMonth.maxValue = if (newLength >= now.get(Calendar.YEAR)) {
                now.get(Calendar.MONTH) + 1
            } else {
                12
            }

            pickerMonth.minValue = if (newLength <= pickerYear.minValue) {
                minMonthValue
            } else {
                1
            }
        }

        // Build dialog
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(view)
                .setPositiveButton(R.string.dialog_positive) { dialog, which ->
                    currentDate.set(Calendar.YEAR, pickerYear.value)
                    currentDate.set(Calendar.MONTH, pickerMonth.value - 1)
                    // The listener gets no view, the 1-based month and a day of 0.
                    listener.onDateSet(null, pickerYear.value, pickerMonth.value, 0)
                }
                .setNegativeButton(R.string.dialog_negative) { _, _ ->
                    dismiss()
                }

        return builder.create()
    }

    fun setCurrentDate(date: Calendar) {
        this.currentDate = date
    }

    /**
     * Sets the earliest selectable year and the first month allowed in that year.
     */
    fun setMaxDate(year: Int, minMonth: Int) {
        this.minMonthValue = minMonth
        this.minYearValue = year
    }
}
