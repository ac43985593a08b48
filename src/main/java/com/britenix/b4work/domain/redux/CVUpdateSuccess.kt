/*
 * Action carrying a file name; a plain class, so it has no value equality.
 */
package com.britenix.b4work.domain.redux

class CVUpdateSuccess(val fileName: String) : Action()
