/*
 * Payload-free singleton action for removing the new badge.
 */
package com.britenix.b4work.domain.redux

object RemoveBadgeNewAction : Action()
