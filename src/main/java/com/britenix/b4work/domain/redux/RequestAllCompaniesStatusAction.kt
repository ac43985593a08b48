/*
 * A singleton action with no payload, dispatched as one shared instance.
 */
package com.britenix.b4work.domain.redux

object RequestAllCompaniesStatusAction: Action()
