/*
 * Holds the active and inactive inscription lists plus two detail slots. The active list is
 * reordered with the sort extension when it loads, while inactive ones are stored as given. Logout
 * or account deletion reset everything to defaults. CleanInscriptionDetail clears only
 * inscriptionDetail, and newInscriptionDetail is left untouched.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.dto.InscriptionListDto
import com.britenix.b4work.domain.redux.CleanInscriptionDetail
import com.britenix.b4work.domain.redux.DeleteAccountAction
import com.britenix.b4work.domain.redux.GetNewInscriptionDetailSuccess
import com.britenix.b4work.domain.redux.InactiveInscriptionLoadedAction
import com.britenix.b4work.domain.redux.InscriptionDetailLoadedAction
import com.britenix.b4work.domain.redux.InscriptionLoadedAction
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.sort
import com.britenix.b4work.domain.redux.state.InscriptionDetail
import com.britenix.b4work.domain.redux.state.InscriptionsScreen

import org.rekotlin.Action

fun inscriptionReducer(action: Action, state: InscriptionsScreen): InscriptionsScreen = when {
    action is LogoutAction || action is DeleteAccountAction -> InscriptionsScreen()
    // The inactive count is stored here, but the inactive list itself arrives only through
    // InactiveInscriptionLoadedAction. The count can therefore be set before that list is loaded.
    action is InscriptionLoadedAction -> state.copy(
        activeInscriptions = InscriptionListDto(action.inscriptions.inscriptions.sort()),
        inactiveInscriptionsSize = action.inactiveInscriptionsSize
    )
    action is InactiveInscriptionLoadedAction -> state.copy(
        inactiveInscriptions = InscriptionListDto(action.inactiveInscriptions)
    )
    // Pairs the offer and the inscription into one detail value. CleanInscriptionDetail sets it
    // back to null.
    action is InscriptionDetailLoadedAction -> state.copy(
        inscriptionDetail = InscriptionDetail(
            offer = action.job,
            inscription = action.inscription
        )
    )
    action is CleanInscriptionDetail -> state.copy(inscriptionDetail = null)
    action is GetNewInscriptionDetailSuccess -> state.copy(newInscriptionDetail = action.inscriptionDetail)
    else -> state
}
