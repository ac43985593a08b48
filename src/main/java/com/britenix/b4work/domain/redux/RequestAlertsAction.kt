/*
 * A singleton action with no payload; each dispatch reuses one instance.
 */
package com.britenix.b4work.domain.redux

object RequestAlertsAction : Action()
