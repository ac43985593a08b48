/*
 * Lists the regular timeline steps in order, each with its own ordinal from PUBLISHED at 0 to
 * FINALIST at 4.
 */
package com.britenix.b4work.domain.model.inscriptiondetail

sealed class RegularStep(val ordinal: Int) : TimeLineStep() {
    object PUBLISHED : RegularStep(0)
    object APPLIED : RegularStep(1)
    object CV_SEEN : RegularStep(2)
    object IN_PROGRESS : RegularStep(3)
    object FINALIST : RegularStep(4)
}
