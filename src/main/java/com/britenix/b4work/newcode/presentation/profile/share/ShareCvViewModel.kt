/*
 * Fetches the CV PDF path from ShareService through effect and lets the view either download or
 * share it. Both flows show progress first, then an error or a ready state.
 */
package com.britenix.b4work.newcode.presentation.profile.share

import com.britenix.b4work.domain.profile.share.ShareService
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel

class ShareCvViewModel(override var ui: Contract?, private val service: ShareService) : AsyncViewModel<ShareCvViewModel.Contract>(ui) {

    fun onDownloadCvClicked() {
        ui?.showDownloading()
        // The download starts only when the view runs the callback passed to showDownloaded, and a
        // null path makes that callback do nothing.
        effect(func = {
            service.getPdf()
        }, onFailure = {
            ui?.showDownloadError()
        }, onSuccess = { filePath ->
            ui?.showDownloaded { filePath?.let { ui?.downloadCv(it) } }
        })
    }

    fun onShareCvClicked() {
        ui?.showDownloading()
        effect(func = {
            service.getPdf()
        }, onFailure = {
            ui?.showDownloadError()
        }, onSuccess = { filePath ->
            ui?.showDownloaded { filePath?.let { ui?.shareCv(it) } }
        })
    }

    interface Contract : AsyncViewModel.Contract {

        fun showDownloading()
        fun showDownloaded(func: () -> Unit)
        fun showDownloadError()
        fun downloadCv(filePath: String)
        fun shareCv(filePath: String)

    }

}
