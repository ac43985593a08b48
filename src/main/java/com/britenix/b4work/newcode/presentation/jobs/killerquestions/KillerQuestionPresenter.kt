/*
 * Turns killer-question answers into redux actions and closes the screen when navigation moves to
 * the offer list or the home screen. The selector narrows each store update to its navigation
 * part, which newState then checks. applyKQ always sends an offer_applied analytics event first,
 * then dispatches either a plain application or an invitation acceptance depending on
 * invitationId, so setInvitationId has to run before applyKQ.
 */
package com.britenix.b4work.newcode.presentation.jobs.killerquestions

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.InscriptionDto
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.ApplyKillerQuestionAction
import com.britenix.b4work.domain.redux.ITAAcceptAction
import com.britenix.b4work.domain.redux.state.Navigation
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.extensions.getCompanyId
import org.rekotlin.Store

class KillerQuestionPresenter(
    override var ui: Contract?,
    store: Store<RState>
) : RPresenter<KillerQuestionPresenter.Contract, Navigation>(ui, store) {

    override fun selector(state: RState): Navigation {
        return state.navigation
    }

    override fun newState(state: Navigation) {
        // Any other navigation value leaves the UI as it is.
        if (state == Navigation.OfferList || state == Navigation.HomeScreen) {
            ui?.goBack()
        }
    }

    fun applyKQ(answers: InscriptionDto) {
        dispatch(AnalyticsAction.SendEvent(Event("offer_applied")))
        // Without an invitation the answers are a plain application; otherwise they accept the invitation
        if (invitationId.isBlank())
            dispatch(ApplyKillerQuestionAction(answers))
        else
            dispatch(
                    ITAAcceptAction(
                        invitationId,
                        answers.inscriptionAnswers,
                        companyId = getCompanyId(oldState)
                    )
            )
    }

    /**
     * Empty by default, so without setInvitationId every apply takes the plain path; an id made
     * only of whitespace also counts as blank.
     */
    private var invitationId = ""

    fun setInvitationId(invitationId: String) {
        this.invitationId = invitationId
    }

    interface Contract : RPresenter.View {
    }

}
