/*
 * Function object that binds an already inflated view to the full-profile view binding, without
 * inflating a layout itself.
 */
package com.britenix.b4work.newcode.presentation.profile.full.public_

import android.view.View
import com.britenix.b4work.databinding.FragmentProfileFullBinding

internal object ProfilePublicFragmentBinding : (View) -> FragmentProfileFullBinding {
	override fun invoke(view: View): FragmentProfileFullBinding = FragmentProfileFullBinding.bind(view)
}
