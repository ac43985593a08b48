/*
 * Models each CV screen state as one sealed hierarchy that cvReducer replaces whole; only Error
 * and Content carry data, and the rest are singletons.
 */
package com.britenix.b4work.domain.profile.redux.cv

import com.britenix.b4work.domain.redux.CvError
import org.rekotlin.StateType

sealed class CvState : StateType {
    object Loading : CvState()
    object Empty : CvState()
    data class Error(val cvError: CvError) : CvState()
    object Uploading : CvState()
    object Uploaded : CvState()
    data class Content(
        val cvId: String,
        val fileName: String = "",
        val cvName: String = ""
    ) : CvState()
    object Updating : CvState()
    object Updated : CvState()
    object Deleted : CvState()
}
