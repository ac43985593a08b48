/*
 * Holds the privacy policy acceptance as LiveData: only this class writes it through
 * setPrivacyPolicy, and others observe the read-only ppAccepted.
 */
package com.britenix.b4work.newcode.presentation.dialogs.privacypolicy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PrivacyPolicyViewModel : ViewModel() {

    private var _ppAccepted = MutableLiveData<Boolean>()
    val ppAccepted: LiveData<Boolean> get() = _ppAccepted

    fun setPrivacyPolicy(accepted: Boolean?) {
        // Assigning value must happen on the main thread, and a null argument is delivered to
        // observers as null.
        _ppAccepted.value = accepted
    }

}
