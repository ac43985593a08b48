/*
 * One timeline entry: a step with its title, timestamp, active flag and messages.
 */
package com.britenix.b4work.domain.model.inscriptiondetail

data class InscriptionTimeLineItemModel(
    var title: String = "",
    var timeStamp: Long = 0L,
    val timeLineStep: TimeLineStep,
    val isActiveStep: Boolean = false,
    var messageList: List<InscriptionTimeLineMessageModel> = emptyList()
)
