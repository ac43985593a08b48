/*
 * Defers a Koin lookup of ProfilePublicViewModel for the held fragment, applying the stored
 * qualifier, owner supplier and parameters only when invoked.
 */
package com.britenix.b4work.newcode.presentation.profile.full.public_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.viewmodel.ViewModelOwner

internal class ProfilePublicViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * The result is typed as plain ViewModel, so callers must cast it before use.
     */
    override fun invoke(): ViewModel = fragment.getViewModel(qualifier, owner, ProfilePublicViewModel::class, parameters)
}
