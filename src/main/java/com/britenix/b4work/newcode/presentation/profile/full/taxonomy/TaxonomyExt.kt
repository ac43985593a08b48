/*
 * Opens a DialogFragment as an ordinary fragment added to a container in the target's parent
 * FragmentManager, on the back stack. It first hides the keyboard and clears focus on the target.
 * It then sets the target and request code so the dialog can deliver its result back.
 */
package com.britenix.b4work.newcode.presentation.profile.full.taxonomy

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.hideKeyboard

internal fun DialogFragment.transaction(
    targetFragment: Fragment,
    requestCode: Int,
    @IdRes containerId: Int = R.id.fgmContainer
) {
    targetFragment.hideKeyboard()
    targetFragment.view?.clearFocus()
    setTargetFragment(targetFragment, requestCode)
    targetFragment.parentFragmentManager.beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .add(containerId, this)
        .addToBackStack(null)
        .commit()
}

/**
 * The non-extension form, which always uses the default container.
 */
internal fun transaction(dialog: DialogFragment, targetFragment: Fragment, requestCode: Int) =
    dialog.transaction(targetFragment, requestCode)
