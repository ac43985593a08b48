/*
 * Defers a Koin lookup of ShareCvViewModel for the held fragment, storing the qualifier, owner
 * supplier and parameters and applying them only when invoked.
 */
package com.britenix.b4work.newcode.presentation.profile.full.public_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.britenix.b4work.newcode.presentation.profile.share.ShareCvViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.viewmodel.ViewModelOwner

internal class ProfilePublicViewModelShareProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * Typed as plain ViewModel, so callers must cast the result to ShareCvViewModel.
     */
    override fun invoke(): ViewModel = fragment.getViewModel(qualifier, owner, ShareCvViewModel::class, parameters)
}
