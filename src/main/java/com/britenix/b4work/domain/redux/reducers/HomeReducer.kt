/*
 * Builds the home screen state from loaded job lists and the last inscription, and removes a job
 * at the clicked position. A full home load builds a fresh HomeScreen from only jobs and
 * lastInscription, so any other field returns to its default. Company changes instead copy the
 * current state and reset only the click position. RemoveCompanyOfferItem removes at the position
 * recorded by UpdateHomePositionAction.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.redux.DeleteAccountAction
import com.britenix.b4work.domain.redux.HomeCompanyDataByIdLoadedAction
import com.britenix.b4work.domain.redux.HomeDataLoadedAction
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.RemoveCompanyOfferItem
import com.britenix.b4work.domain.redux.SelectedCompanyDataLoaded
import com.britenix.b4work.domain.redux.UpdateHomePositionAction
import com.britenix.b4work.domain.redux.removeCompanyOfferItem
import com.britenix.b4work.domain.redux.state.HomeScreen

import org.rekotlin.Action

fun homeReducer(action: Action, state: HomeScreen): HomeScreen = when {
    action is LogoutAction || action is DeleteAccountAction -> HomeScreen(
        jobs = listOf(),
        lastInscription = null
    )
    action is HomeDataLoadedAction -> HomeScreen(
        jobs = action.jobs,
        lastInscription = action.lastInscription
    )
    action is SelectedCompanyDataLoaded -> state.resetHomeOnCompanyChange(
        jobs = action.jobs,
        lastInscription = action.lastInscription
    )
    action is HomeCompanyDataByIdLoadedAction -> state.resetHomeOnCompanyChange(
        jobs = action.jobs,
        lastInscription = action.lastInscription
    )
    // Uses itemClickedPosition as stored, so it relies on an earlier UpdateHomePositionAction for
    // the current list.
    action is RemoveCompanyOfferItem -> state.copy(
        jobs = state.jobs.removeCompanyOfferItem(state.itemClickedPosition)
    )
    action is UpdateHomePositionAction -> state.copy(
        itemClickedPosition = action.position
    )
    else -> state
}

/**
 * Shared by both company-change actions. Setting the position to -1 stops a position recorded
 * against the previous company's list from being carried over.
 */
private fun HomeScreen.resetHomeOnCompanyChange(
    jobs: List<Offer>,
    lastInscription : InscriptionViewDto?
) = copy(
    jobs = jobs,
    lastInscription = lastInscription,
    itemClickedPosition = -1
)
