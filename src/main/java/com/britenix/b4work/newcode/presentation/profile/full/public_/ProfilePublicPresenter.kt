/*
 * Connects a public profile screen to the Redux store: subscribing requests the full profile, each
 * new state renders the candidate once one is loaded, and download clicks read the CV file name
 * from the last recorded state.
 */
package com.britenix.b4work.newcode.presentation.profile.full.public_

import com.britenix.b4work.domain.dto.profile.ProfileDto
import com.britenix.b4work.domain.profile.redux.cv.CvState
import com.britenix.b4work.domain.redux.GetProfileFullAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class ProfilePublicPresenter(ui: Contract?, store: Store<RState>) : RPresenter<ProfilePublicPresenter.Contract, RState>(ui, store) {

    override var ui: ProfilePublicPresenter.Contract? = ui

    interface Contract : RPresenter.View {
        fun intentDownload(name: String)
        fun render(profile: ProfileDto)
    }

    override fun selector(state: RState): RState {
        return state
    }

    override fun newState(state: RState) {
        super.newState(state)
        val profile = state.profile.profileFull?.candidate
        if (profile != null) {
            ui?.render(profile!!)
        }
        // Recorded even when no candidate was rendered, so onDownloadCvClicked always reads the
        // latest state received.
        this.oldState = state
    }

    override fun subscribe() {
        super.subscribe()
        dispatch(GetProfileFullAction)
    }

    fun onDownloadCvClicked() {
        val cvLoad = oldState.cv
        // Any CV state other than Content makes the click do nothing.
        if (cvLoad is CvState.Content) {
            val fileName = cvLoad.fileName
            ui?.intentDownload(fileName)
        }
    }

}
