/*
 * Reduces actions into the company part of the app state and returns a new CompanyScreen built by
 * copying the current one. The top-level reducer matches on the action type and hands off to
 * private helpers. These helpers rebuild the company list, the selected entry, the closed-scope
 * flag and the default-company flag. Several list rebuilds follow the same two steps: add the
 * default company according to scope, then mark one entry selected and sort. Some helpers also
 * write the shared Branding.color, so reducing changes the branding color outside the returned
 * state as well.
 */
package com.britenix.b4work.domain.redux.reducers

import android.util.Log

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.redux.CompanyInfoLoadedAction
import com.britenix.b4work.domain.redux.DeleteAccountAction
import com.britenix.b4work.domain.redux.GetCompaniesWithSettingSuccessAction
import com.britenix.b4work.domain.redux.HomeCompanyDataByIdLoadedAction
import com.britenix.b4work.domain.redux.HomeDataLoadedAction
import com.britenix.b4work.domain.redux.HomeErrorAction
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.RemoveChannelSuccessAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationSuccessAction
import com.britenix.b4work.domain.redux.UpdateCompanyLogos
import com.britenix.b4work.domain.redux.UpdateFilterHomeAction
import com.britenix.b4work.domain.redux.UpdateSelectedCompanyAction
import com.britenix.b4work.domain.redux.sortCompany
import com.britenix.b4work.domain.redux.state.CompanyScreen
import com.britenix.b4work.domain.redux.state.RState

import org.rekotlin.Action

/**
 * Starts from appState.companies, so any action not matched below returns the current screen
 * unchanged. firstState is read from the whole app state and matters only for home data loading.
 */
fun companyReducer(action: Action, appState: RState): CompanyScreen {
    var returnState = appState.companies
    val firstState = appState.firstState

    when (action) {
        is UpdateCompanyLogos -> {
            // Each entry with a matching companyId in the action keeps its own data and takes the
            // incoming smallLogoUrl. Entries with no match stay as they are.
            returnState =
                returnState.copy(companies = returnState.companies.map { companyBranding ->
                    action.brandings.find { newCompanyBranding ->
                        newCompanyBranding.companyId == companyBranding.companyId
                    }?.let { companyBranding.copy(smallLogoUrl = it.smallLogoUrl) } ?: companyBranding
                })
        }
        is LogoutAction, is DeleteAccountAction -> {
            // Logout and account deletion both discard all company data and reset the branding
            // color.
            returnState = onLogoutAction()
        }
        is HomeDataLoadedAction -> {
            returnState = onHomeDataLoaded(action, firstState, returnState)
        }
        is RequestSelectorInformationSuccessAction -> {
            returnState = onSelectorUpdated(action, returnState)
        }
        is HomeErrorAction -> {
            returnState = onHomeErrorAction(returnState, action)
        }
        is CompanyInfoLoadedAction -> {
            returnState = onCompanyInfoLoaded(returnState, action)
        }
        is UpdateSelectedCompanyAction -> {
            val selectedCompany = action.company
            returnState = updateSelectedCompany(selectedCompany, returnState.companies, returnState)
        }
        is HomeCompanyDataByIdLoadedAction -> {
            returnState = updateSelectedCompanyOnNotificationDataLoaded(action, returnState)
        }
        is UpdateFilterHomeAction -> {
            returnState = returnState.copy(mapFilterParam = action.map)
        }
        is GetCompaniesWithSettingSuccessAction -> {
            // Unlike the other branches, this sets the selected flag on the incoming models in
            // place instead of copying them. A model is flagged only when its data.companyId
            // equals the current selection's, and with no selection every model ends up false.
            returnState = returnState.copy(companiesWithSettings = action.companies.map { companyModel ->
                companyModel.selected = returnState.selectedCompany?.companyId == companyModel.data.companyId
                companyModel
            })
        }
        is RemoveChannelSuccessAction -> {
            returnState = onRemoveChannelSuccess(action, returnState)
        }
        else -> {}
    }
    return returnState
}

fun onSelectorUpdated(
    action: RequestSelectorInformationSuccessAction,
    state: CompanyScreen
): CompanyScreen {
    // The current selection is kept as it is; only the list and the flags are rebuilt around it.
    val selectedCompanyBackStack: CompanyUngruped? = state.selectedCompany
    val company = action.companies.addDefaultCompanyIfOpenScopeOrCompaniesIsEmpty(
        action.closedScope,
        action.defaultCompany
    )

    return state.copy(
        companies = if (selectedCompanyBackStack != null) company.mapSelectedTrueAndSort(
            selectedCompanyBackStack
        ) else company,
        closedScope = action.closedScope,
        isDefaultCompany = when {
            // With nothing selected, the screen is treated as showing the default company.
            selectedCompanyBackStack == null -> {
                true
            }
            else -> {
                selectedCompanyBackStack.isDefaultCompany()
            }
        }
    )
}

private fun onRemoveChannelSuccess(
    action: RemoveChannelSuccessAction,
    state: CompanyScreen
) = CompanyUngruped.default(state.closedScope).run {
        // Starts as the current selection, so removing a channel that is not selected keeps it.
        var firstChannel: CompanyUngruped? = state.selectedCompany
        val listChannels = state.companies.filterNot {
            it.companyId == action.companyId
        }.addDefaultCompanyIfCloseScopeAndCompaniesIsEmpty(
            state.closedScope,
            this
        )
        if (state.selectedCompany?.companyId == action.companyId) {
            // With an open scope, or a closed scope left with a single entry, the default company
            // is chosen; a closed scope falls back to its single entry. In an open scope the
            // default may not be in the list, so the selection can become null.
            if (!state.closedScope || (state.closedScope && listChannels.size == 1)) {
                firstChannel = listChannels.find { it.isDefaultCompany() } ?: if (state.closedScope) listChannels[0] else null
            }
            else if (state.closedScope && listChannels.size > 1) {
                firstChannel = listChannels[0]
            }
        }
        // A null selection leaves every entry unselected and counts as the default company.
        state.copy(companies = if (firstChannel != null) listChannels.mapSelectedTrueAndSort(firstChannel) else listChannels, selectedCompany = firstChannel, isDefaultCompany = when {firstChannel == null -> {true}else -> {firstChannel.isDefaultCompany()}})
    }


private fun updateSelectedCompanyOnNotificationDataLoaded(
    action: HomeCompanyDataByIdLoadedAction,
    state: CompanyScreen
): CompanyScreen {
    // The lookup runs on the incoming list before the default is appended, so the default company
    // is found here only if the action itself contains it.
    val scopedCompany = action.companies.find {
        it.companyId == action.selectedCompanyId
    }
    val la = action.companies.addDefaultCompanyIfOpenScopeOrCompaniesIsEmpty(
        action.closeScope,
        action.defaultCompany
    )
    // When the requested id is absent, the state is returned untouched, closedScope included.
    return if (scopedCompany != null) {
        updateSelectedCompany(scopedCompany, la, state).copy(
            closedScope = action.closeScope
        )
    } else state
}

private fun onHomeDataLoaded(
    action: HomeDataLoadedAction,
    firstState: Boolean,
    state: CompanyScreen
): CompanyScreen {
    // Chosen before the list is rebuilt, so the selection always comes from the action's own
    // companies or falls back to its defaultCompany.
    val selectedCompany = getSelectedCompany(firstState, action.lastInscription, action)
    val companies = action.companies.addDefaultCompanyIfOpenScopeOrCompaniesIsEmpty(
        action.closeScope,
        action.defaultCompany
    ).mapSelectedTrueAndSort(selectedCompany)
    // Side effect on shared state: the branding color follows the newly selected company.
    Branding.color = selectedCompany.baseColor
    Log.e("===========", "onHomeDataLoaded: ${selectedCompany.companyName}", )
    // The selected company is stored with selected = true, matching the flag set on its copy in
    // the list.
    return state.copy(
        companies = companies,
        closedScope = action.closeScope,
        selectedCompany = selectedCompany.copy(selected = true),
        isDefaultCompany = selectedCompany.isDefaultCompany()
    )
}

private fun onLogoutAction(): CompanyScreen {
    Branding.color = "#303030"
    // A fresh screen with empty lists and null and false values, independent of the previous
    // state.
    return CompanyScreen(emptyList(), false, emptyList(), null, false)
}

private fun updateSelectedCompany(
    selectedCompany: CompanyUngruped,
    companies: List<CompanyUngruped>,
    state: CompanyScreen
): CompanyScreen {
    // Also reached from the notification path, so both paths update the branding color the same
    // way.
    Branding.color = selectedCompany.baseColor
    return state.copy(
        companies = companies.mapSelectedTrueAndSort(selectedCompany),
        selectedCompany = selectedCompany.copy(selected = true),
        isDefaultCompany = selectedCompany.isDefaultCompany()
    )
}

private fun onCompanyInfoLoaded(
    state: CompanyScreen,
    action: CompanyInfoLoadedAction
) = state.copy(infoModules = action.companyInfo)

/**
 * Only fills an empty screen: the error's company becomes the single selected entry and is flagged
 * as default whatever its id. A screen that already has companies is left alone.
 */
private fun onHomeErrorAction(
    state: CompanyScreen,
    action: HomeErrorAction
) = if (state.companies.isEmpty()) {
    val selectedCompany = action.company.copy(selected = true)
    state.copy(
        companies = listOf(selectedCompany),
        selectedCompany = selectedCompany,
        isDefaultCompany = true
    )
} else state

private fun List<CompanyUngruped>.mapSelectedTrueAndSort(selectedCompanyBrandingUngruped: CompanyUngruped?) =
    this.map {
        // Every entry is copied; the one whose companyId matches is flagged true and all others
        // false, so a stale selected flag is cleared. A null argument clears every flag.
        it.copy(selected = it.companyId == selectedCompanyBrandingUngruped?.companyId)
    }.sortCompany()

/**
 * Example: one company A, first state, last inscription for A gives A. A last inscription for B
 * finds nothing and falls back to defaultCompany rather than A. Otherwise the match is on
 * selectedCompanyId, again with defaultCompany as the fallback.
 */
private fun getSelectedCompany(
    firstState: Boolean,
    lastInscriptionDto: InscriptionViewDto?,
    action: HomeDataLoadedAction
): CompanyUngruped = (if (action.companies.size == 1 && firstState && lastInscriptionDto != null) {
    action.companies.find { it.companyId == lastInscriptionDto.companyId }
} else action.companies.find {
    it.companyId == action.selectedCompanyId
}) ?: action.defaultCompany

/**
 * An open scope always appends the default; a closed scope appends it only to an empty list.
 * Example: [A] closed gives [A], [A] open gives [A, default], [] closed gives [default].
 */
private fun List<CompanyUngruped>.addDefaultCompanyIfOpenScopeOrCompaniesIsEmpty(
    closeScope: Boolean,
    defaultCompany: CompanyUngruped
): List<CompanyUngruped> = if (!closeScope || this.isEmpty()) {
    this + defaultCompany
} else this

/**
 * Narrower than the open-scope variant: the default is added only when the scope is closed and the
 * list is empty.
 */
private fun List<CompanyUngruped>.addDefaultCompanyIfCloseScopeAndCompaniesIsEmpty(
    closeScope: Boolean,
    defaultCompany: CompanyUngruped
): List<CompanyUngruped> = if (closeScope and this.isEmpty()) {
    this + defaultCompany
} else this

/**
 * The default company is recognised solely by this companyId.
 */
private fun CompanyUngruped.isDefaultCompany() = this.companyId == "b4work"
