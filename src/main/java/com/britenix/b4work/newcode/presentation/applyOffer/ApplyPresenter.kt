/*
 * Holds the shared presenter logic for screens that list offers, open their details and apply to
 * them, driven by the rekotlin store. Store updates arrive through newState, which acknowledges
 * navigation to the offer list, and subclasses call handleOfferApplied to trigger the success
 * callback. An apply click chooses between a profile prompt, a first-time dialog and the showKQ
 * flow based on popup state. When the animation ends, a first-apply popup may be shown and its
 * flags cleared. Subclasses fill in the no-op hooks.
 */
package com.britenix.b4work.newcode.presentation.applyOffer

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.profile.model.ProfileStatusModel
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.NavigationAction
import com.britenix.b4work.domain.redux.UpdateAfterApplyFlagAction
import com.britenix.b4work.domain.redux.UpdateApplicationIdAction
import com.britenix.b4work.domain.redux.UpdateApplyFlagAction
import com.britenix.b4work.domain.redux.state.ApplyAnimation
import com.britenix.b4work.domain.redux.state.Navigation
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter

import org.rekotlin.Store

abstract class ApplyPresenter<V : ApplyPresenter.Contract>(ui: V?, private val store: Store<RState>): RPresenter<V, RState>(ui, store) {

    override var ui: V? = ui

    interface Contract : RPresenter.View {
        fun onApplySuccess(itemClickedPosition: Int)
        fun openOfferDetail(offer: Offer)
        fun showKQ(
            companyName: String,
            title: String,
            id: String,
            invitationId: String = "",
            companyId: String
        ) { }
        fun showCompleteProfileView(profileStatus: ProfileStatusModel) { }
        fun showFirstApplyPopup(id: String)
        fun showFirstTimeDialog(job: Offer) { }
    }

    override fun newState(state: RState) {
        super.newState(state)
        handleOfferListNavigation(state)
    }


    private fun handleOfferListNavigation(state: RState){
        // Comparing with oldState means NavigationDone is dispatched when navigation changes to
        // OfferList, and not on every later update that keeps it.
        if (state.navigation != oldState.navigation && state.navigation == Navigation.OfferList) {
            dispatch(NavigationAction.NavigationDone)
        }
    }

    /**
     * Only an index in 0 until offersSize passes; for example, itemClicked 3 with offersSize 3 is
     * skipped. handleApplyAnimation then also requires the animation to be Apply.
     */
    protected fun handleOfferApplied(itemClicked: Int, animation: ApplyAnimation, offersSize: Int) {
        if (isOfferClickedPositionInRange(itemClicked, offersSize) &&
            animation != oldState.applyAnimation) {
            handleApplyAnimation(animation, itemClicked)
        }
    }


    private fun handleApplyAnimation(animation: ApplyAnimation, itemClicked: Int) {
        if (animation != oldState.applyAnimation &&
            animation == ApplyAnimation.Apply) {
            ui?.onApplySuccess(itemClicked)
        }
    }


    /**
     * The offer id and position are stored before the detail opens, and offer_detail_view is
     * logged afterwards.
     */
    fun onItemClicked(offer: Offer, position: Int) {
        dispatch(UpdateApplicationIdAction(offer.id))
        updateItemPosition(position)
        ui?.openOfferDetail(offer)
        dispatch(AnalyticsAction.SendEvent(Event("offer_detail_view")))
    }

    /**
     * The analytics event is always sent first. An incomplete profile takes priority over the
     * first-time dialog flag, and showKQ runs only when neither applies.
     */
    open fun onApplyClicked(job: Offer) {
        dispatch(AnalyticsAction.SendEvent(Event("offer_applied_clicked")))

        when {
            !oldState.popupState.profileStatus.isComplete -> {
                ui?.showCompleteProfileView(oldState.popupState.profileStatus)
            }
            oldState.popupState.applyDialog -> ui?.showFirstTimeDialog(job)
            else -> showKillerQuestionOrApply(job)
        }
    }

    fun showKillerQuestionOrApply(job: Offer) {
        // invitationId keeps its empty default here.
        ui?.showKQ(
            job.nombreEmpresa,
            job.name,
            job.id,
            companyId = job.companyId
        )
    }

    open fun applyOffer(offer: Offer) {}

    fun updateFirstTime() {
        dispatch(UpdateApplyFlagAction())
    }


    /**
     * updateData runs first. The popup needs both the afterFistApply flag and a non-null
     * appliedId, and actions that clear the application id and the after-apply flag are dispatched
     * right after it is shown.
     */
    fun onApplyAnimationEnd() {
        updateData()
        val appliedId = oldState.feedOffer.appliedId
        if (oldState.popupState.afterFistApply && appliedId != null) {
            ui?.showFirstApplyPopup(appliedId)
            dispatch(UpdateApplicationIdAction(null))
            dispatch(UpdateAfterApplyFlagAction())
        }
    }


    private fun isOfferClickedPositionInRange(itemClickedPosition: Int, offerSize: Int): Boolean {
        return itemClickedPosition >= 0 && itemClickedPosition < offerSize
    }


    /**
     * Like applyOffer, these hooks do nothing here and are meant to be overridden by subclasses.
     */
    open fun updateData() {}

    open fun removeItem() {}

    open fun updateItemPosition(position: Int) {}

}
