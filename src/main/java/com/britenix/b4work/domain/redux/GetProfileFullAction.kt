/*
 * Action to request the full profile; a singleton carrying no data.
 */
package com.britenix.b4work.domain.redux

object GetProfileFullAction : Action()
