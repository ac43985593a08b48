/*
 * Lists the five timeline variants an inscription can be shown with.
 */
package com.britenix.b4work.domain.model.inscriptiondetail

enum class TimeLineKind() {
    REGULAR,
    WITHOUT_FEEDBACK,
    INACTIVE_LOW_ACTIVITY_WITH_FEEDBACK,
    INACTIVE_LOW_ACTIVITY_WITHOUT_FEEDBACK,
    CLOSED
}
