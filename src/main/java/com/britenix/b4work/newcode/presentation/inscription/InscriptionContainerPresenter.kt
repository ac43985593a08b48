/*
 * Presenter for the inscription container. It reacts to every RState change by resetting tabs on a
 * company change, pushing the company colour and pushing inscription counts. A second
 * subscription, narrowed to the company id with skipRepeats, dispatches the loading actions only
 * when that id changes. The company subscriber is added after the base subscription and removed
 * before it.
 */
package com.britenix.b4work.newcode.presentation.inscription

import com.britenix.b4work.domain.redux.LoadInscriptionAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.extensions.getCompanyId
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber

class InscriptionContainerPresenter(
    override var ui: Contract?,
    private val store: Store<RState>
) : RPresenter<InscriptionContainerPresenter.Contract, RState>(ui, store) {

    interface Contract : View {
        fun resetTabs(active: Boolean = true)
        fun updateColor(colorCompany: String)
        fun updateInscriptionsSize(actives: Int, inactives: Int)
    }

    /**
     * This is kept as its own object so unSubscribe can remove exactly this subscriber.
     */
    private val currentCompanySubscriber = object : StoreSubscriber<String> {
        override fun newState(state: String) = handleNewCompany(state)
    }

    override fun newState(state: RState) {
        super.newState(state)
        // The comparison uses oldState before it is overwritten below; moving the assignment above
        // this line would hide every company change.
        if (getCompanyId(oldState) != getCompanyId(state)) {
            ui?.resetTabs()
        }
        // Falls back to a grey hex string when no company is selected or its base colour is null.
        val colorCompany = state.companies.selectedCompany?.baseColor ?: "#505050"
        ui?.updateColor(colorCompany)
        oldState = state
        ui?.updateInscriptionsSize(
            state.inscription.activeInscriptions.inscriptions.size,
            state.inscription.inactiveInscriptionsSize
        )
    }

    override fun subscribe() {
        super.subscribe()
        store.subscribe(currentCompanySubscriber) { subscription ->
            subscription.select {
                getCompanyId(
                    it
                )
            }.skipRepeats()
        }
    }

    override fun unSubscribe() {
        store.unsubscribe(currentCompanySubscriber)
        super.unSubscribe()
    }

    /**
     * Each new company id first loads that company's inscriptions and then requests selector
     * information.
     */
    private fun handleNewCompany(companyId: String) {
        dispatch(LoadInscriptionAction(companyId))
        dispatch(RequestSelectorInformationAction)
    }

    /**
     * The whole state is passed through, so newState runs on any store change.
     */
    override fun selector(state: RState): RState = state
}
