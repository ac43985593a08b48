/*
 * A singleton action with no payload; each dispatch sends the same instance.
 */
package com.britenix.b4work.domain.redux

object RequestCompanyStatusAction: Action()
