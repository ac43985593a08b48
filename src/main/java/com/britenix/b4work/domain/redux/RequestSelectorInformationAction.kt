/*
 * A singleton action with no payload; one instance serves every dispatch.
 */
package com.britenix.b4work.domain.redux

object RequestSelectorInformationAction: Action()
