/*
 * Plain class, not a data class, so instances with equal versionCode are not equal.
 */
package com.britenix.b4work.domain.redux

class UpdateVersionCodeAction(val versionCode: Int) : Action()
