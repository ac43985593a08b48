/*
 * Action that carries an application id string, which is allowed to be null.
 */
package com.britenix.b4work.domain.redux

data class UpdateApplicationIdAction(val id: String?) : Action()
