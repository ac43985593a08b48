package com.britenix.b4work.newcode.presentation.home

import com.britenix.b4work.domain.redux.state.Navigation
import org.rekotlin.StateType

/** Estado de la pantalla Home. */
data class HomeState(
    val offerState: HomeOffersState = HomeOffersState.DefaultEmpty(""),
    val inscriptionState: HomeInscriptionState = HomeInscriptionState.Empty,
    val selectorState: HomeSelectorState = HomeSelectorState.Empty,
    val profileName: String?,
    val welcomeTooltip: WelcomeTooltip?,
    val navigation: Navigation,
    val notCompanies: Boolean,
    val loading: Boolean
) : StateType
