/*
 * Payload-free singleton action requesting a token refresh.
 */
package com.britenix.b4work.domain.redux

object RefreshTokenAction : Action()
