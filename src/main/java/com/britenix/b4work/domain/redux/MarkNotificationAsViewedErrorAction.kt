/*
 * Singleton action with no payload, signalling that marking a notification as viewed failed.
 */
package com.britenix.b4work.domain.redux

object MarkNotificationAsViewedErrorAction : Action()
