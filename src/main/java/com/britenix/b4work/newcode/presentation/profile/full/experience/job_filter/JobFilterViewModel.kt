/*
 * Turns typed text into the suggestion list shown by the job filter dialog and decides which value
 * it returns. Text under three characters never reaches the repository. Longer text is fetched
 * inside effect after a one-second delay, and the typed text is put first unless the results
 * already contain it. The stored previous text stands in whenever the field is empty.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience.job_filter

import com.britenix.b4work.domain.profile.experience.job_filter.JobFilterRepository
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class JobFilterViewModel(
    override var ui: Contract?,
    private val repository: JobFilterRepository
) : AsyncViewModel<JobFilterViewModel.Contract>(ui) {

    interface Contract : AsyncViewModel.Contract {
        fun showSuggestions(list: List<String>)
        fun hideSuggestions()
        fun showResult(text: String)
    }

    /**
     * Set only by setPreviousText, and returned by onSaveClicked when the chosen text is empty.
     */
    private var previousText: String? = null
    private var suggestions: List<String> = listOf()

    fun setPreviousText(text: String) {
        previousText = text
        ui?.showSuggestions(listOf(text))
    }

    fun findSuggestion(text: String) {
        // The typed text is shown at once as the only row unless the last fetched list still
        // contains it, ignoring case. For example, after ["Developer"], typing "Dev" keeps that
        // list until the new fetch ends.
        if (suggestions.isEmpty()) {
            ui?.showSuggestions(listOf(text))
        } else {
            if (suggestions.none { it.contains(text, true) }) {
                ui?.showSuggestions(listOf(text))
            }
        }

        if (text.length < 3) {
            val previous = previousText
            if (text.isEmpty() && previous != null) {
                ui?.showSuggestions(listOf(previous))
            } else if (text.isEmpty()) {
                ui?.hideSuggestions()
            }
            return
        }


        effect(
            {
                delay(1000)
                repository.getSuggestions(text)
            },
            { exception ->
                if (exception !is CancellationException) {
                    ui?.showSuggestions(listOf(text))
                }
                ui?.showGenericError()
            },
            {
                suggestions = it
                if (it.isNotEmpty()) {
                    // The exact match is case-sensitive. For "Dev" and results ["Developer"], the
                    // list becomes ["Dev", "Developer"].
                    if (it.contains(text)) {
                        ui?.showSuggestions(it)
                    } else {
                        ui?.showSuggestions(listOf(text) + it)
                    }
                } else {
                    ui?.showSuggestions(listOf(text))
                }
            },
            0L
        )
    }

    fun onSaveClicked(text: String) {
        val previous = previousText
        // One or two characters are ignored, as is empty text with no previous value, so the
        // dialog stays open.
        if (text.isEmpty() && previous != null) {
            ui?.showResult(previous)
        } else if (text.isNotEmpty()) {
            if (text.length >= 3) ui?.showResult(text)
        }
    }
}
