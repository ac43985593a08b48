/*
 * One timeline message; its three color Ints have no default and must be passed.
 */
package com.britenix.b4work.domain.model.inscriptiondetail

data class InscriptionTimeLineMessageModel(
    val message: String = "",
    val isBold: Boolean = false,
    var hasAction: Boolean = false,
    var backGroundColor: Int,
    var backgroundButtonColor: Int,
    var textColor: Int
)
