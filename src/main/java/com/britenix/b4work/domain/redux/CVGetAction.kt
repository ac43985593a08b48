/*
 * Action carrying a file path string; a plain class with reference equality.
 */
package com.britenix.b4work.domain.redux

class CVGetAction(val filePath: String) : Action()
