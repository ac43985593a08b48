/*
 * Payload-free singleton action; every dispatch shares the same object.
 */
package com.britenix.b4work.domain.redux

object CVUploadSuccess : Action()
