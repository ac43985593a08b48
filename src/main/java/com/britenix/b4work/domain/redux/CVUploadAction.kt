/*
 * Action carrying a URI string and a path, both non-null strings.
 */
package com.britenix.b4work.domain.redux

class CVUploadAction(val uriString: String, val path: String) : Action()
