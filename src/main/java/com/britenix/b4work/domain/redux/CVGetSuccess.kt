/*
 * Action carrying an id and a file name, both non-null strings.
 */
package com.britenix.b4work.domain.redux

class CVGetSuccess(val cvId: String, val fileName: String) : Action()
