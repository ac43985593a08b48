/*
 * Domain alias for the redux DocumentViewModel type.
 */
package com.britenix.b4work.domain.profile.document

typealias Document = com.britenix.b4work.domain.profile.redux.document.DocumentViewModel
