/*
 * Delivers fetched documents, which the reducer stores as Content.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.Action

class DocumentGetSuccess(val documents: List<DocumentViewModel>) : Action()
