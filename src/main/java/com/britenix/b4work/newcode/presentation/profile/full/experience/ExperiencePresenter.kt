/*
 * Shows the profile's list of work experiences by turning the store's experience state into calls
 * on the view contract. onViewCreated dispatches a Get action, and each state later passed to
 * newState picks one screen: loading, empty, the list, or the no-experience screen. The back and
 * no-experience save handlers send analytics events, and the save handler then also dispatches
 * NoExperience. selector returns the whole RState unchanged.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience

import com.zallalor.library.analytics.Event
import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.domain.dto.profile.experience.ExperienceDto
import com.britenix.b4work.domain.profile.redux.experience.ExperienceAction
import com.britenix.b4work.domain.profile.redux.experience.ExperienceState
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class ExperiencePresenter(
    ui: Contract?,
    store: Store<RState>,
    private val crashlytics: CrashlyticsLog
) : RPresenter<ExperiencePresenter.Contract, RState>(ui, store) {
    override var ui: Contract? = ui

    fun onViewCreated() {
        dispatch(ExperienceAction.Get)
    }

    fun onBackClicked() {
        dispatch(AnalyticsAction.SendEvent(Event(ExperienceMetric.CLOSE)))
    }

    fun onAddClicked() {

    }

    fun onEditExperienceClicked(dto: ExperienceDto) {

    }

    fun onNoExperienceSaveClicked() {
        dispatch(AnalyticsAction.SendEvent(Event(ExperienceMetric.WITHOUT)))
        dispatch(ExperienceAction.NoExperience)
    }

    override fun newState(state: RState) {
        super.newState(state)

        val experienceState = state.experience

        // Loading is hidden first, so every state other than Loading ends with the indicator off.
        ui?.showLoading(false)

        when (experienceState) {
            is ExperienceState.Loading -> {
                ui?.showLoading(true)
            }

            is ExperienceState.Empty -> ui?.showEmpty()
            is ExperienceState.Content -> {
                // A Content state holding an empty list gets the same empty screen as Empty.
                if (experienceState.experiences.isEmpty()) {
                    ui?.showEmpty()
                } else {
                    ui?.showContent(experienceState.experiences)
                }
            }
            is ExperienceState.NoExperience -> ui?.showNoExperience()


        }
        oldState = state
    }

    override fun selector(state: RState): RState {
        return state
    }

    interface Contract : View {
        fun showContent(experiences: List<ExperienceDto>)
        fun showEmpty()
        fun showNoExperience()
    }
}
