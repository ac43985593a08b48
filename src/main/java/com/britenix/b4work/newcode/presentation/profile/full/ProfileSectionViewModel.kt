/*
 * Defines the view model base for a profile section and the Contract through which it pushes
 * states to the fragment. The fragment implements the Contract.
 */
package com.britenix.b4work.newcode.presentation.profile.full

import com.britenix.b4work.newcode.presentation.common.AsyncViewModel

abstract class ProfileSectionViewModel<T>(
    override var ui: ProfileSectionViewModel.Contract<T>?
): AsyncViewModel<ProfileSectionViewModel.Contract<T>>(ui) {

    interface Contract<T>: AsyncViewModel.Contract {
        fun showEmpty()
        fun showUploading()
        fun showUploaded()
        fun showDownload(path: String)
        fun showContent(items: List<T>)
        fun showWithout()
        fun showError(error:Throwable)
    }

    /**
     * The fragment calls this once its views and adapter are set up.
     */
    abstract fun onViewCreated()
}
