/*
 * Shows a bottom sheet with four avatar options and reports the chosen one to the fragment set as
 * its target. Each button passes a Key to resultAndDismiss. That method calls the target's
 * onActivityResult directly with REQUEST_CODE, RESULT_OK and the Key stored under KEY as a
 * Serializable extra, then closes the sheet. If no target fragment is set, the choice is dropped
 * without notice.
 */
package com.britenix.b4work.newcode.presentation.profile.full.avatar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.britenix.b4work.R
import com.britenix.b4work.databinding.DialogBottomSheetAvatarBinding
import com.britenix.b4work.newcode.extension.viewBinding

class BottomSheetAvatarFragment : BottomSheetDialogFragment() {

    /**
     * CANCEL is sent as a normal result with RESULT_OK, so receivers must read the Key to tell it
     * apart from a real choice.
     */
    enum class Key {
        TAKE_PHOTO,
        PICK_GALLERY,
        DELETE,
        CANCEL
    }

    /**
     * The binding delegate is given the bind function, which works on a view that is already
     * inflated, so the layout is inflated here instead.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_bottom_sheet_avatar, container)

    private val binding by viewBinding(DialogBottomSheetAvatarBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDelete.setOnClickListener {
            resultAndDismiss(Key.DELETE)
        }
        binding.tvCamera.setOnClickListener {
            resultAndDismiss(Key.TAKE_PHOTO)
        }
        binding.tvGallery.setOnClickListener {
            resultAndDismiss(Key.PICK_GALLERY)
        }
        binding.tvCancel.setOnClickListener {
            resultAndDismiss(Key.CANCEL)
        }
    }

    private fun resultAndDismiss(value: Key) {
        // The target gets the result synchronously, before dismiss runs, rather than through the
        // activity's result mechanism.
        targetFragment?.onActivityResult(
            REQUEST_CODE, Activity.RESULT_OK,
            Intent().putExtra(KEY,value))
        dismiss()
    }

    companion object {
        const val TAG = "tag:bottomSheetPhotosDialogFragment"
        const val KEY = "key:bottomSheetAvatarFragment"
        const val REQUEST_CODE = 951
        const val EXTRA_DELETE = "extra:delete"
    }
}
