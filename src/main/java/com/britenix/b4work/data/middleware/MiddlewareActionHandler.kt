/*
 * Starts the offer or taxonomy request that matches each incoming store action, then passes the
 * action down the chain. Most branches give middleware.subscribeBy a request, an error handler, a
 * success handler and a tag, and those handlers later dispatch result actions back through
 * dispatch. The paging branches read the current page, filters, sort and location from state. Each
 * action reaches next exactly once: RemoveFeedItemAction does so before its own work, all others
 * after it.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.dto.offer.JobReqPage
import com.britenix.b4work.domain.dto.offer.JobRequestDto
import com.britenix.b4work.domain.model.offers.OfferSortModel
import com.britenix.b4work.domain.redux.ChildTaxonomyLoadedAction
import com.britenix.b4work.domain.redux.GetChildTaxonomyAction
import com.britenix.b4work.domain.redux.GetFilteredTaxonomyAction
import com.britenix.b4work.domain.redux.GetInscriptionDetailAction
import com.britenix.b4work.domain.redux.GetInviteToApplyOfferAction
import com.britenix.b4work.domain.redux.GetTaxonomyFromBackendAction
import com.britenix.b4work.domain.redux.LoadMoreOfferAction
import com.britenix.b4work.domain.redux.LoadPreviewOfferAction
import com.britenix.b4work.domain.redux.RemoveFeedItemAction
import com.britenix.b4work.domain.redux.ResetOfferAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.redux.toRequestParam

import org.rekotlin.Action
import org.rekotlin.DispatchFunction

internal class MiddlewareActionHandler(
    private val middleware: OfferMiddleware,
    private val getState: () -> RState?,
    private val dispatch: (action: Action) -> Unit,
    private val next: DispatchFunction
) : (Action) -> Unit {

  override fun invoke(action: Action) {
    when (action) {
      is LoadPreviewOfferAction -> {
        // The preview request is filtered only by the action's company id, and unlike the paging
        // branches it sends no stored filters, sort model or location.
        val parameters = HashMap<String, Array<String>>()
        parameters["companies"] =  arrayOf(action.companyId)
        middleware.subscribeBy(
            middleware.apiService.getJobOffers(JobRequestDto(JobReqPage(0, 2), parameters)),
            PreviewOfferErrorHandler(dispatch),
            OfferPreviewHandler(dispatch, middleware),
            "GET_OFFERS"
        )
      }
      is LoadMoreOfferAction -> {
        val companyId = middleware.normalizeFilterCompanyId(action.companyId)
        val currentFeedOffers = getState()!!.feedOffer
        val filters = currentFeedOffers.filterParams
        // Sort falls back to a new OfferSortModel when the state has none, while region may stay
        // null.
        val sortModel = getState()?.feedOffer?.sortFilter ?: OfferSortModel()
        val region = getState()?.feedOffer?.location
        // The page after the stored one is requested, so currentPage 3 asks for page 4, and both
        // handlers get the same number so a result or an error refers to that page.
        val pageToLoad = currentFeedOffers.currentPage.inc()
        middleware.subscribeBy(
          middleware.apiService.getJobOffers(JobRequestDto(JobReqPage(pageToLoad), toRequestParam(filters, companyId, region), sortModel)),
          LoadOfferPageErrorHandler(dispatch, pageToLoad),
          PageLoadedHandler(dispatch, pageToLoad, middleware),
          "GET_OFFERS"
        )
      }
      is RemoveFeedItemAction -> {
        // next runs first so that the state read below already reflects this removal.
        next(action)
        val currentFeedOffers = getState()!!.feedOffer
        // The emptiness check uses the state as it stands after next has passed this action on. When
        // it is empty, the current page is fetched again instead of the next one.
        if (currentFeedOffers.offers.isEmpty()) {
          val companyId = middleware.normalizeFilterCompanyId(action.companyId)
          val filters = currentFeedOffers.filterParams
          val pageToLoad = currentFeedOffers.currentPage
          val sortModel = getState()?.feedOffer?.sortFilter ?: OfferSortModel()
          val region = getState()?.feedOffer?.location
          middleware.subscribeBy(
            middleware.apiService.getJobOffers(JobRequestDto(JobReqPage(pageToLoad), toRequestParam(filters, companyId, region), sortModel)),
            LoadOfferErrorHandler(dispatch, pageToLoad),
            RemoveItemOfferHandler(dispatch, pageToLoad, middleware),
            "GET_OFFERS"
          )
        }
        // This return skips the shared next call below, because next has already run for this
        // action.
        return
      }
      is GetInviteToApplyOfferAction -> {
        // Errors go to the generic handler, while success goes through InviteToApplyOfferHandler,
        // which also reads the invitation id from this action.
        middleware.subscribeBy(
            middleware.getJobById(action.id),
            GenericErrorHandler(dispatch),
            InviteToApplyOfferHandler(dispatch, action),
            "GET_OFFER_BY_ID"
        )
      }
      is GetInscriptionDetailAction -> {
        // A failure fetching the inscription's job is reported as OfferNotFoundErrorAction rather
        // than through the generic error handler.
        middleware.subscribeBy(
            middleware.getJobById(action.inscription.jobId),
            OfferNotFoundHandler(dispatch),
            InscriptionDetailHandler(dispatch, action),
            "GET_OFFER_BY_ID"
        )
      }
      is GetFilteredTaxonomyAction -> {
        middleware.subscribeBy(middleware.taxRepo.getFilterTaxonomies(),
            GenericErrorHandler(dispatch),
            TaxonomiesHandler(middleware, dispatch),
            "GET_TAXONOMY")
      }

      is GetTaxonomyFromBackendAction -> {
        // The middleware method receives dispatch itself and does its own work, so no subscribeBy
        // call happens here.
        middleware.getTaxonomiesFromBackend(action.locale, dispatch)
      }

      is GetChildTaxonomyAction -> {
        // The value returned by getChildTaxonomy is dispatched at once with the parent id, before
        // the incoming action reaches next.
        dispatch(ChildTaxonomyLoadedAction(middleware.taxRepo.getChildTaxonomy(action.parentId), action.parentId))
      }
    }

    // By this point any request for the action has been started, so the action reaches the next
    // middleware or reducer only after that.
    next(action)

    if(action is ResetOfferAction) {
      // The reset starts only after next has handled the ResetOfferAction, and it receives the
      // getState function rather than a snapshot.
      middleware.resetOffers(action.companyId, true, getState, dispatch)
    }
  }
}
