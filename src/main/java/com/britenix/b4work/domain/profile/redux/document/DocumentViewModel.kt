/*
 * Display data for one document; description may be null.
 */
package com.britenix.b4work.domain.profile.redux.document

data class DocumentViewModel(
    val id: String,
    val title: String,
    val description: String?,
    val fileName: String,
    val mimeType: String
)
