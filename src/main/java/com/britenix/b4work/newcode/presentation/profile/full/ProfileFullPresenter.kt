package com.britenix.b4work.newcode.presentation.profile.full

import com.britenix.b4work.data.profile.appearance.AppearanceRepository
import com.britenix.b4work.data.profile.photo.PhotoRepository
import com.britenix.b4work.domain.profile.redux.ProfileState
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class ProfileFullPresenter(
    override var ui: Contract?,
    store: Store<RState>,
    private val photoRepository: PhotoRepository? = null,
    private val appearanceRepository: AppearanceRepository? = null
) : RPresenter<ProfileFullPresenter.Contract, ProfileState>(ui, store) {

    interface Contract : RPresenter.View {
        fun showProfile(state: ProfileState)
    }

    override fun selector(state: RState): ProfileState = state.profile

    override fun newState(state: ProfileState) {
        super.newState(state)
        ui?.showProfile(state)
    }
}
