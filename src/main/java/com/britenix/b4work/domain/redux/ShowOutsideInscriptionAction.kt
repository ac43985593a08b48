/*
 * Singleton action with no payload, so one shared instance serves every use.
 */
package com.britenix.b4work.domain.redux

object ShowOutsideInscriptionAction: Action()
