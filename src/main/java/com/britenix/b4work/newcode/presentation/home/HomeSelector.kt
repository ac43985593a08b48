/*
 * Maps the whole store state to the HomeState the home presenter renders. Each part is chosen on
 * its own: offers by whether jobs exist and whether the default company is active, the inscription
 * card by whether a last inscription exists, the company selector by the company list and
 * selection, and the tooltip by popup and loading flags.
 */
package com.britenix.b4work.newcode.presentation.home

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.extensions.getUserName

/**
 * True only when bind onboarding is not showing, the company tooltip flag is set, nothing is
 * loading and a company is selected.
 */
private fun getShouldShowToolTip(state: RState) =
    !state.popupState.showBindOnboarding &&
            state.popupState.companyTooltip &&
            !state.loading && state.companies.selectedCompany != null


fun homeSelector(state: RState): HomeState {
    val offerState: HomeOffersState
    val inscriptionState: HomeInscriptionState
    val selectorState: HomeSelectorState
    val showTooltip: WelcomeTooltip?

    offerState = when {
        // No jobs with the default company gives DefaultEmpty and no jobs with another company
        // gives CompanyEmpty; in both cases the company name may be null.
        state.home.jobs.isEmpty() && state.companies.isDefaultCompany -> {
            HomeOffersState.DefaultEmpty(state.companies.selectedCompany?.companyName)
        }
        state.home.jobs.isEmpty() && !state.companies.isDefaultCompany -> {
            HomeOffersState.CompanyEmpty(state.companies.selectedCompany?.companyName)
        }
        state.home.jobs.isNotEmpty() -> {
            HomeOffersState.Success(state.home.jobs)
        }
        else -> HomeOffersState.DefaultEmpty("")
    }

    inscriptionState = if (state.home.lastInscription != null) {
        // The non-null assertion relies on the null check on the line above.
        HomeInscriptionState.Success(state.home.lastInscription!!)
    } else {
        HomeInscriptionState.Empty
    }

    // A non-empty company list with a selected company gives SuccessDefaultCompany or Success
    // depending on the default flag; otherwise Empty, so three companies with none selected yields
    // Empty.
    selectorState = when {
        state.companies.companies.isNotEmpty()
                && state.companies.selectedCompany != null
                && state.companies.isDefaultCompany -> {
            HomeSelectorState.SuccessDefaultCompany(
                state.companies.companies,
                selectedCompany = state.companies.selectedCompany!!
            )
        }
        state.companies.companies.isNotEmpty()
                && state.companies.selectedCompany != null
                && !state.companies.isDefaultCompany -> {
            HomeSelectorState.Success(
                state.companies.companies,
                state.companies.selectedCompany!!
            )
        }
        else -> {
            HomeSelectorState.Empty
        }
    }

    showTooltip = when {
        getShouldShowToolTip(state) -> {
            // The name falls back to an empty string; getShouldShowToolTip already required a
            // selected company, but the name is still read as nullable.
            WelcomeTooltip(state.companies.selectedCompany?.companyName ?: "", state.companies.closedScope)
        }
        else -> {
            null
        }
    }

    // The companies.isEmpty() argument flags a user with no companies at all, while navigation and
    // loading are copied unchanged.
    return HomeState(
        offerState,
        inscriptionState,
        selectorState,
        state.profile.profile?.getUserName(),
        showTooltip,
        state.navigation,
        state.companies.companies.isEmpty(),
        state.loading
    )
}
