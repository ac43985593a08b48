/*
 * Payload-free action declared as a class, so each construction yields a distinct instance.
 */
package com.britenix.b4work.domain.redux

class CVDeleteSuccess : Action()
