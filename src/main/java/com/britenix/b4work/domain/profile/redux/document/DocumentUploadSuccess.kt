/*
 * Signals a finished upload; the reducer then moves to Uploaded.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.Action

object DocumentUploadSuccess : Action()
