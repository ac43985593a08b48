package com.britenix.b4work.domain.model.inscriptiondetail

/**
 * Sealed, so a when over ExtraSteps needs only DISCARDED and CLOSED.
 */
sealed class ExtraSteps : TimeLineStep() {

    //Step to show inscription discarded
    object DISCARDED: ExtraSteps()

    //Step to show inscription closed
    object CLOSED : ExtraSteps()

}
