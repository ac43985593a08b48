/*
 * Action carrying an inscription id plus a Boolean telling whether its status changed.
 */
package com.britenix.b4work.domain.redux

data class GetInscriptionNotificationAction(val inscriptionId: String, val statusChanged: Boolean) : Action()
