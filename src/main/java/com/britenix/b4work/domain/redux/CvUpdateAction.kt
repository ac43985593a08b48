/*
 * Plain class rather than data class, so instances compare by reference; it holds a cv id, a URI
 * string and a path.
 */
package com.britenix.b4work.domain.redux

class CvUpdateAction(val cvId: String, val uriString: String, val path: String) : Action()
