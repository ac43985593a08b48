/*
 * Starts the document add flow; it carries no data.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.Action

object DocumentAddAction : Action()
