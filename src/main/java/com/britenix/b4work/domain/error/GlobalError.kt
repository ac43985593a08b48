/*
 * Closed set of three error values that errorReducer produces directly.
 */
package com.britenix.b4work.domain.error

sealed class GlobalError : ErrorState() {
    object NoError : GlobalError()
    object AppStatusError : GlobalError()
    object DeepLinkValidationError : GlobalError()
}
