/*
 * Each call returns a Koin ViewModelOwner built from the fragment held since construction.
 */
package com.britenix.b4work.newcode.presentation.profile.full.public_

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

internal class ProfilePublicFragmentOwnerAlt(
	private val fragment: Fragment,
) : () -> ViewModelOwner {
	override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment)
}
