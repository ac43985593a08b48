/*
 * Changes reach the screen only through store state. subscribe requests both slices, and newState
 * renders a slice only when it differs from the last state seen. Success states trigger a new Get,
 * so a delete or colour reset ends with a reload. Uploads and colour updates run in a main-thread
 * coroutine scope that onDestroy cancels. A thrown error there is logged and treated as false.
 */
package com.britenix.b4work.newcode.presentation.profile.full

import com.britenix.b4work.data.profile.appearance.AppearanceRepository
import com.britenix.b4work.data.profile.photo.PhotoRepository
import com.britenix.b4work.domain.profile.redux.appearance.AppearanceAction
import com.britenix.b4work.domain.profile.redux.appearance.AppearanceState
import com.britenix.b4work.domain.profile.redux.avatar.AvatarAction
import com.britenix.b4work.domain.profile.redux.avatar.AvatarState
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.profile.full.avatar.AvatarMetric
import com.britenix.b4work.newcode.presentation.profile.full.avatar.BottomSheetAvatarFragment
import com.britenix.b4work.newcode.presentation.profile.full.header.HeaderMetric
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.rekotlin.Store
import timber.log.Timber
import java.io.File

/**
 * Drives the profile header: the avatar (read and deleted through the store, uploaded through
 * PhotoRepository) and the header colour (read and reset through the store, changed through
 * AppearanceRepository).
 */
class ProfileFullPresenter(
    override var ui: Contract?,
    store: Store<RState>,
    private val photoRepository: PhotoRepository,
    private val appearanceRepository: AppearanceRepository
) : RPresenter<ProfileFullPresenter.Contract, RState>(ui, store) {

    /**
     * MainScope runs on the main dispatcher, so the ui calls after each suspend call stay on the
     * main thread.
     */
    private val scope = MainScope()

    /**
     * Last colour seen in the store, passed to the colour picker. null means the default header.
     */
    private var hexColor: String? = null

    override fun subscribe() {
        super.subscribe()
        dispatch(AvatarAction.Get)
        dispatch(AppearanceAction.Get)
    }

    /**
     * Takes the whole state; newState compares each slice itself.
     */
    override fun selector(state: RState): RState = state

    override fun newState(state: RState) {
        super.newState(state)
        // Example: an update where only appearance changed re-renders just the header colour.
        if (state.avatar != oldState.avatar) renderAvatar(state.avatar)
        if (state.appearance != oldState.appearance) renderAppearance(state.appearance)
        // Must come last: assigning it before the checks would make every comparison equal, and
        // nothing would render.
        oldState = state
    }

    override fun onDestroy() {
        // cancelChildren stops running jobs but leaves the scope usable for later launches.
        scope.coroutineContext.cancelChildren()
        super.onDestroy()
    }

    fun onAvatarClicked() {
        dispatchEvent(AvatarMetric.EDIT)
        ui?.showAvatarOptions()
    }

    fun onAvatarOptionSelected(key: BottomSheetAvatarFragment.Key) {
        // Each choice records its metric first; CANCEL only records it.
        when (key) {
            BottomSheetAvatarFragment.Key.TAKE_PHOTO -> {
                dispatchEvent(AvatarMetric.TAKE_PHOTO)
                ui?.openCamera()
            }
            BottomSheetAvatarFragment.Key.PICK_GALLERY -> {
                dispatchEvent(AvatarMetric.PICK_GALLERY)
                ui?.openGallery()
            }
            BottomSheetAvatarFragment.Key.DELETE -> {
                dispatchEvent(AvatarMetric.DELETE)
                // Deletion goes through the store. The Success state that follows triggers a
                // reload in renderAvatar.
                dispatch(AvatarAction.Delete)
            }
            BottomSheetAvatarFragment.Key.CANCEL -> dispatchEvent(AvatarMetric.CANCEL)
        }
    }

    fun onPhotoCropped(path: String) {
        // Loading is shown before the coroutine starts. It is hidden after the upload returns
        // true, returns false or throws.
        ui?.showLoading(true)
        scope.launch {
            // Any exception becomes false, which leads to the generic error.
            val uploaded = runCatching { photoRepository.upload(File(path)) }
                .onFailure { Timber.e(it) }
                .getOrDefault(false)
            ui?.showLoading(false)
            // On success the avatar is read again from the store, not shown from the local file.
            if (uploaded) dispatch(AvatarAction.Get) else ui?.showGenericError()
        }
    }

    fun onHeaderClicked() {
        dispatchEvent(HeaderMetric.EDIT)
        ui?.showHeaderColors(hexColor)
    }

    /**
     * A null colour is the default header: the stored appearance is deleted.
     */
    fun onHeaderColorSelected(hexColor: String?) {
        if (hexColor == null) {
            dispatchEvent(HeaderMetric.DEFAULT)
            dispatch(AppearanceAction.Delete)
            return
        }
        // No loading indicator is shown here. A successful update reads the appearance again.
        scope.launch {
            val updated = runCatching { appearanceRepository.update(hexColor) }
                .onFailure { Timber.e(it) }
                .getOrDefault(false)
            if (updated) dispatch(AppearanceAction.Get) else ui?.showGenericError()
        }
    }

    private fun renderAvatar(state: AvatarState) {
        when (state) {
            is AvatarState.Content -> ui?.showAvatar(state.dto.url)
            AvatarState.Empty -> ui?.hideAvatar()
            // Success triggers a new Get, and its Content or Empty state then renders.
            AvatarState.Success -> dispatch(AvatarAction.Get)
            AvatarState.Error -> ui?.showGenericError()
            // Nothing is drawn while loading; the previous avatar stays.
            AvatarState.Loading -> Unit
        }
    }

    private fun renderAppearance(state: AppearanceState) {
        when (state) {
            is AppearanceState.Content -> {
                // Kept so onHeaderClicked can pass the current colour to the picker.
                hexColor = state.dto.color
                ui?.showAppearance(state.dto.color)
            }
            AppearanceState.Empty -> {
                hexColor = null
                ui?.showAppearanceEmpty()
            }
            AppearanceState.Success -> dispatch(AppearanceAction.Get)
            AppearanceState.Error -> ui?.showGenericError()
            AppearanceState.Loading -> Unit
        }
    }

    interface Contract : RPresenter.View {
        fun showAvatar(photoUrl: String)
        fun hideAvatar()
        fun showAppearance(hexColor: String)
        fun showAppearanceEmpty()
        fun showAvatarOptions()
        fun showHeaderColors(hexColor: String?)
        fun openCamera()
        fun openGallery()
    }
}
