/*
 * Loads, downloads, deletes and uploads the user's single CV for a profile section screen. The
 * service does the work inside the base class's loader and effect helpers, and each result becomes
 * a ui call. dto caches the last loaded CV, so a later upload replaces that CV instead of adding
 * another. After a successful delete or upload, the presenter is told that the CV changed, and
 * onViewCreated runs again to reload the content.
 */
package com.britenix.b4work.newcode.presentation.profile.full.cv

import com.britenix.b4work.domain.profile.cv.CvService
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionViewModel

class CvViewModel(
    override var ui: ProfileSectionViewModel.Contract<CvDto>?,
    private val service: CvService,
    private val presenter: CvPresenter

) : ProfileSectionViewModel<CvDto>(ui) {

    interface Contract : ProfileSectionViewModel.Contract<CvDto>

    /**
     * This is null until a CV loads and is cleared after a delete. onGetFileToUpload picks update
     * or upload based on it.
     */
    private var dto: CvDto? = null

    override fun onViewCreated() {
        loader(
            { service.get() },
            { ui?.showGenericError() },
            {
                // A null result means no CV exists, which is shown as the empty state rather than
                // as an error.
                if (it != null) {
                    dto = it
                    ui?.showContent(listOf(it))
                } else {
                    ui?.showEmpty()
                }
            }
        )
    }

    fun onDownloadClicked(item: CvDto) {
        ui?.showDownload(service.getFilePath(item))
    }

    fun onDeleteConfirmed(item: CvDto) {
        effect(
            { service.delete(item) },
            { ui?.showGenericError() },
            {
                if (it) {
                    dto = null
                    presenter.onCvChanged()
                    // Reloading asks the service again, so the screen reflects the CV after its
                    // removal.
                    onViewCreated()
                } else {
                    ui?.showGenericError()
                }
            }
        )
    }

    fun onGetFileToUpload(uriString: String) {
        ui?.showUploading()
        loader(
            {
                // Reading dto into a local val lets the null check and the id read see the same
                // value.
                val localDto = dto

                // Replace the current CV if one is loaded, otherwise upload a new one
                if (localDto != null) {
                    service.update(localDto.id,uriString)
                } else {
                    service.upload(uriString)
                }

            },
            { ui?.showError(it) },
            {
                if (it) {
                    presenter.onCvChanged()
                    ui?.showUploaded()
                    onViewCreated()
                } else {
                    ui?.showGenericError()
                }
            }
        )
    }

}
