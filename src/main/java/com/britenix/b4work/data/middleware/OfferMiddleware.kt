/*
 * Turns offer-related Redux actions into network requests and forwards their results as new
 * actions. The middleware closure reads the feed filter, sort and location from the current state,
 * builds a job-offer request and hands it to subscribeBy from the base class with a success
 * handler and an error handler. Offer details are mapped through the taxonomy repository. A
 * taxonomy refresh downloads every taxonomy list on the IO dispatcher and rewrites the local
 * store. Actions it does not handle go to MiddlewareActionFactory.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.redux.toFicha
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.dto.offer.JobReqPage
import com.britenix.b4work.domain.dto.offer.JobRequestDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.offers.OfferSortModel
import com.britenix.b4work.domain.redux.GenericErrorAction
import com.britenix.b4work.domain.redux.InviteToApplyOfferLoaded
import com.britenix.b4work.domain.redux.toRequestParam
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.repository.ITaxonomyRepository

import io.reactivex.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.rekotlin.Action
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class OfferMiddleware(
    internal val apiService: ApiService,
    internal val taxRepo: ITaxonomyRepository) : BaseMiddleware()
{
    /**
     * This is a curried rekotlin middleware: given dispatch and the state getter, then the next
     * link, it returns the action handler. The four handled action types are not passed to next
     * themselves; only the actions their handlers emit go on.
     */
    val middleware: Middleware<RState> = { dispatch: DispatchFunction, getState: () -> RState? ->
        { next: DispatchFunction ->
            { action: Action ->
                when(action)
                {
                    is OfferActions.GetOffers ->
                    {
                        // Builds the same filter as resetOffers, but the page comes from
                        // action.offset and the handlers emit through next, so results continue
                        // down the chain rather than re-entering it.
                        val companyId = normalizeFilterCompanyId(action.companyId)
                        // If the state or feed slice is missing, the request falls back to no
                        // filters rather than failing.
                        val filterParams = getState()?.feedOffer?.filterParams ?: mapOf()

                        // Select sort filter
                        val sortFilter = getState()?.feedOffer?.sortFilter ?: OfferSortModel()

                        // Select locations filter
                        val locations = getState()?.feedOffer?.location

                        // locations may be null here and is handed to toRequestParam as is.
                        val requestParams = toRequestParam(filterParams, companyId, locations)
                        subscribeBy(
                            apiService.getJobOffers(JobRequestDto(JobReqPage(action.offset), requestParams, sortFilter)),
                            LoadOfferPageErrorHandler(next, action.offset),
                            ResetOffersSuccessHandler(next, action.offset, action.showEmptyView, this),
                            GET_OFFERS
                        )
                    }
                    is OfferActions.ResetOffers ->
                    {
                        // Results go out through the full dispatch, so they pass through the whole
                        // middleware chain again, unlike GetOffers.
                        resetOffers(action.companyId, action.showEmptyView, getState, dispatch)
                    }
                    is OfferActions.GetOfferById -> {

                        subscribeBy(
                            getJobById(action.id),
                            OfferNotFoundErrorHandler(next),
                            { next(InviteToApplyOfferLoaded(it)) },
                            GET_OFFER_BY_ID
                        )

                    }
                    is OfferActions.GetTaxonomy -> {
                        // next is passed in as the dispatcher, so an error action from the
                        // taxonomy refresh continues down the chain from this point.
                        getTaxonomiesFromBackend(action.locale, next)
                    }
                    else -> MiddlewareActionFactory(this, getState, dispatch)(next)(action)
                }
            }
        }
    }

    /**
     * Always requests the first page (offset 0) with the current filters and sort. It passes
     * showEmptyView on to the success handler.
     */
    internal fun resetOffers(companyId: String, showEmptyView: Boolean, getState: () -> RState?, dispatch: DispatchFunction) {
        val companyIds = normalizeFilterCompanyId(companyId)
        val filterParams = getState()?.feedOffer?.filterParams ?: mapOf()

        // Select sort filter
        val sortFilter = getState()?.feedOffer?.sortFilter ?: OfferSortModel()

        // Select locations filter
        val locations = getState()?.feedOffer?.location

        val requestParams = toRequestParam(filterParams, companyIds, locations).toMutableMap()

        subscribeBy(
            apiService.getJobOffers(JobRequestDto(JobReqPage(0), requestParams, sortFilter)),
            ResetOffersErrorHandler(dispatch, 0),
            ResetOffersSuccessHandler(dispatch, 0, showEmptyView, this),
            GET_OFFERS
        )
    }

    /**
     * For example, "b4work" gives [], "  " gives [], and "42" gives ["42"].
     */
    internal fun normalizeFilterCompanyId(companyId: String) : List<String> {
        if (companyId == "b4work" || companyId.isBlank()) return emptyList()
        return listOf(companyId)
    }

    internal fun getTaxonomiesFromBackend(locale: String, dispatch: DispatchFunction)
    {
        // launch returns at once, so the middleware does not wait for the refresh. withContext
        // runs the network and database work on the IO dispatcher.
        launch {
            withContext(Dispatchers.IO) {
                getAllTaxonomies(locale, dispatch)
            }
        }
    }

    internal suspend fun getAllTaxonomies(locale: String, dispatch: DispatchFunction) {
        // All fourteen lists are fetched before anything is deleted. A failed download therefore
        // reaches the catch block while the stored taxonomies are still intact.
        try {

            // Get taxonomies from backend
            val identityTaxonomies = apiService.getIdentityTaxonomies(locale)
            val nationalityTaxonomies = apiService.getNationalityTaxonomies(locale)
            val countryTaxonomies = apiService.getCountryTaxonomies(locale)
            val provinciesTaxonomies = apiService.getProvinceTaxonomies(locale)
            val areaTaxonomies = apiService.getAreaTaxonomies(locale)
            val sectorTaxonomies = apiService.getSectorTaxonomies(locale)
            val studiesTaxonomies = apiService.getStudiesTypeTaxonomies(locale)
            val studiesLevel = apiService.getStudiesLevelTaxonomies(locale)
            val offerType = apiService.getContractTypeTaxonomies(locale)
            val workdayType = apiService.getWorkdayTypeTaxonomies(locale)
            val languageType = apiService.getLanguageTypeTaxonomies(locale)
            val languageLevel = apiService.getLanguageLevelTaxonomies(locale)
            val phonePrefixes = apiService.getPhonePrefixTaxonomies(locale)
            val availability = apiService.getAvailabilityTaxonomies(locale)

            // Clear taxonomy table
            taxRepo.deleteAll()

            // Save taxonomies into DB
            taxRepo.saveAll(identityTaxonomies, TaxonomyType.IDENTITY)
            taxRepo.saveAll(nationalityTaxonomies, TaxonomyType.NATIONALITY)
            taxRepo.saveAll(countryTaxonomies, TaxonomyType.COUNTRY)
            taxRepo.saveAll(provinciesTaxonomies, TaxonomyType.PROVINCE)
            taxRepo.saveAll(areaTaxonomies, TaxonomyType.AREA)
            taxRepo.saveAll(sectorTaxonomies, TaxonomyType.SECTOR)
            taxRepo.saveAll(studiesTaxonomies, TaxonomyType.STUDIES_TYPE)
            taxRepo.saveAll(studiesLevel, TaxonomyType.STUDIES_LEVEL)
            taxRepo.saveAll(offerType, TaxonomyType.CONTRACT)
            taxRepo.saveAll(workdayType, TaxonomyType.WORKTIME)
            taxRepo.saveAll(languageType, TaxonomyType.LANGUAGE_TYPE)
            taxRepo.saveAll(languageLevel, TaxonomyType.LANGUAGE_LEVEL)
            taxRepo.saveAll(phonePrefixes, TaxonomyType.PHONE_PREFIX)
            taxRepo.saveAll(availability, TaxonomyType.AVAILABILITY)

        } catch (error: Throwable) {
            // Any failure, whether from the network or the database, becomes a single
            // GenericErrorAction.
            dispatch(GenericErrorAction(error))
        }
    }

    internal fun getJobById(jobId: String): Single<Offer> {
        // map runs only on success. An error from getOfferById skips toFicha and reaches the
        // caller's error handler unchanged.
        return apiService.getOfferById(jobId).map {
            it.toFicha(taxRepo)
        }

    }


    /**
     * These tags are passed as the last argument of subscribeBy, one per request kind.
     */
    private companion object {
        const val GET_OFFER_BY_ID = "GET_OFFER_BY_ID"
        const val GET_OFFERS = "GET_OFFERS"
        const val GET_TAXONOMY = "GET_TAXONOMY"
    }

}
