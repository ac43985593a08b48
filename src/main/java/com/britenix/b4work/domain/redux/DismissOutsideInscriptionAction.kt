/*
 * Payload-free singleton Action that has one shared instance.
 */
package com.britenix.b4work.domain.redux

object DismissOutsideInscriptionAction : Action()
