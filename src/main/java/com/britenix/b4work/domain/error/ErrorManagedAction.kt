/*
 * Action that errorReducer turns into GlobalError.NoError, resetting the error state.
 */
package com.britenix.b4work.domain.error

import com.britenix.b4work.domain.redux.Action

object ErrorManagedAction : Action()
