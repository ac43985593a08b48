/*
 * Turns each CV fetch, upload, update and delete action into the next CvState, and returns the
 * incoming state untouched for any other action, so it can run on every dispatched action.
 */
package com.britenix.b4work.domain.profile.redux.cv

import com.britenix.b4work.domain.redux.CVDeleteError
import com.britenix.b4work.domain.redux.CVDeleteSuccess
import com.britenix.b4work.domain.redux.CVGetAction
import com.britenix.b4work.domain.redux.CVGetSuccess
import com.britenix.b4work.domain.redux.CVUpdateError
import com.britenix.b4work.domain.redux.CVUpdateSuccess
import com.britenix.b4work.domain.redux.CVUploadAction
import com.britenix.b4work.domain.redux.CVUploadSuccess
import com.britenix.b4work.domain.redux.CvError
import com.britenix.b4work.domain.redux.CvGetError
import com.britenix.b4work.domain.redux.CvUpdateAction
import com.britenix.b4work.domain.redux.CvUploadError
import org.rekotlin.Action

internal fun cvReducer(action: Action, state: CvState): CvState {
    // Starting from the current state is what lets unmatched actions fall through unchanged.
    var newState = state
    if (action is CVGetAction) {
        newState = CvState.Loading
    } else if (action is CVGetSuccess) {
        // The action's fileName is stored as cvName, while the state's own fileName keeps its
        // empty default.
        newState = CvState.Content(
            cvId = action.cvId,
            cvName = action.fileName
        )
    } else if (action is CVDeleteSuccess) {
        newState = CvState.Deleted
    } else if (action is CVDeleteError) {
        // Delete failures always map to the fixed DeleteError, while upload and update errors
        // carry the error from the action.
        newState = CvState.Error(CvError.DeleteError)
    } else if (action is CvGetError) {
        // A failed fetch shows as Empty, not Error.
        newState = CvState.Empty
    } else if (action is CVUploadAction) {
        newState = CvState.Uploading
    } else if (action is CVUploadSuccess) {
        newState = CvState.Uploaded
    } else if (action is CvUploadError) {
        newState = CvState.Error(action.cvError)
    } else if (action is CvUpdateAction) {
        newState = CvState.Updating
    } else if (action is CVUpdateSuccess) {
        newState = CvState.Updated
    } else if (action is CVUpdateError) {
        newState = CvState.Error(action.cvError)
    }
    return newState
}
