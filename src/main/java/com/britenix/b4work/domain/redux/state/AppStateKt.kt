/*
 * Joins active and inactive inscriptions into one list, active first, rebuilt on every read.
 */
@file:JvmName("AppStateKt")

package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.dto.InscriptionViewDto

val InscriptionsScreen.allInscriptions: List<InscriptionViewDto>
    get() = activeInscriptions.inscriptions + inactiveInscriptions.inscriptions
