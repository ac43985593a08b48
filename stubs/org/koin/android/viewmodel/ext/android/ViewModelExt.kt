// Replacement for koin-android-viewmodel 2.2's Fragment and Activity extensions (org.koin.android.viewmodel.ext.android):
// hands on to the served koin-androidx-viewmodel 2.2.3.
package org.koin.android.viewmodel.ext.android

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModel as androidxGetViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as androidxViewModel

/**
 * No owner parameter here, so the androidx default owner always applies; Koin 2.2's
 * Fragment.viewModel also takes an owner.
 */
inline fun <reified T : ViewModel> Fragment.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = androidxViewModel(qualifier, parameters = parameters)

inline fun <reified T : ViewModel> ComponentActivity.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = androidxViewModel(qualifier, parameters = parameters)

fun <T : ViewModel> Fragment.getViewModel(
    qualifier: Qualifier?,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: ParametersDefinition?
): T = androidxGetViewModel(qualifier, owner = owner, clazz = clazz, parameters = parameters)
