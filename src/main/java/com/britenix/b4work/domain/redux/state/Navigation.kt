/*
 * Navigation targets form a sealed rekotlin StateType, so a `when` over them can be exhaustive.
 * Targets that need no data are singleton objects, while targets that need data carry it in data
 * classes.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.company.CompanyBrandingModel
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionDetailModel

import org.rekotlin.StateType

sealed class Navigation : StateType {
    object None : Navigation()
    /**
     * The invitation id has a default, so callers may pass only the offer.
     */
    data class InvateToApplyOfferDetail(val currentItem: Offer,val invitationId: String = "") : Navigation()
    data class BindOnboarding(val inscription: InscriptionViewDto, val branding: CompanyBrandingModel) : Navigation()
    object MainActivityToAuth : Navigation()
    object MainActivityToOnboarding : Navigation()
    /**
     * statusChanged is carried alongside the inscription detail as a separate flag.
     */
    data class InscriptionNotification(val inscription: InscriptionDetailModel, val statusChanged: Boolean) : Navigation()
    object OfferList: Navigation()
    object ApplyDiscardEmpty: Navigation()
    object OfferNotFound: Navigation()
    object HomeScreen: Navigation()
    object AuthToMainActivity: Navigation()
    object NewFeature: Navigation()
    object Tooltip: Navigation()
}
