/*
 * Runs an offer filter screen that keeps a local map of filter parameters and hands it to the
 * store only when the user searches. The first state seeds the map from the feed's filter params,
 * sets up the view and requests filtered taxonomies. Later states pass taxonomy and child taxonomy
 * lists to the UI only when they changed. Option choices edit only the local map until
 * onSearchClicked dispatches an analytics event and UpdateOfferFiltersAction, then calls goBack.
 */
package com.britenix.b4work.newcode.presentation.filterview

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyDto
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.dto.offer.FilterParam
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.GetChildTaxonomyAction
import com.britenix.b4work.domain.redux.GetFilteredTaxonomyAction
import com.britenix.b4work.domain.redux.UpdateOfferFiltersAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.components.taxonomy.SpinnerDto
import org.rekotlin.Store

class SearchPresenter(
    ui : SearchPresenter.Contract?,
    store : Store<RState>
) : RPresenter<SearchPresenter.Contract, RState>(ui, store) {

    /**
     * Pending filters keyed by taxonomy type value or "keyWords"; nothing here reaches the store
     * until onSearchClicked.
     */
    private var jobReqF : Map<String, FilterParam> = mapOf()

    interface Contract: RPresenter.View{
        fun submitTaxonomies(it: TaxonomyDto)
        fun showEmptyView()
        fun setupView(filter: Map<String, FilterParam>)
        fun onChildTaxonomies(taxonomies : List<Taxonomy>)
        fun clearData()
    }
    override var ui: SearchPresenter.Contract? = ui

    override fun onFirstState(state: RState) {
        jobReqF = state.feedOffer.filterParams
        ui?.setupView(state.feedOffer.filterParams)
        dispatch(GetFilteredTaxonomyAction)
    }

    override fun selector(state: RState) = state

    override fun newState(state: RState) {
        super.newState(state)

        // Comparing with the previous state keeps unrelated store updates from resubmitting the
        // same list; null lists are skipped.
        if(oldState.offerFilter?.taxonomies != state.offerFilter?.taxonomies){
            state.offerFilter?.taxonomies?.let {
                ui?.submitTaxonomies(it)
            }
        }

        if(oldState.offerFilter?.childTaxonomies != state.offerFilter?.childTaxonomies){
            state.offerFilter?.childTaxonomies?.let{
                ui?.onChildTaxonomies(it)
            }
        }

        // Saved so the next newState and getChildTaxonomy compare against this state.
        oldState = state
    }


    //Search Logic
    fun getChildTaxonomy(parentId: Int) {
        // No request is sent when the state already records this parent as childParentId.
        if(oldState.offerFilter?.childParentId != parentId){
            dispatch(GetChildTaxonomyAction(parentId))
        }
    }

    // Send filterOfferAnalytics
    fun onSearchClicked(query:String){
        // An empty query drops the keyword entry, while "abc" sets "keyWords" to
        // FilterParam("abc").
        jobReqF = if(query.isEmpty()){
            jobReqF - "keyWords"
        }else{
            val job = FilterParam(query)
            jobReqF + ("keyWords" to job)
        }
        dispatch(AnalyticsAction.SendEvent(Event("offer_filtered").with("filters",jobReqF.toString())))
        dispatch(UpdateOfferFiltersAction(jobReqF))
        ui?.goBack()
    }

    fun clearOption(key: TaxonomyType) {
        jobReqF = jobReqF - key.value
    }

    fun saveOption(value: SpinnerDto) {
        // An existing entry with the same type is replaced, so each type keeps one option.
        jobReqF += (value.type to FilterParam(value.label,  value.id))
    }

    fun onClearFilterClicked() {
        // Clears only the local map; the store keeps its filters until the next search.
        jobReqF = mapOf()
        ui?.clearData()
    }

}
