/*
 * One label text tagged with the id of its locale.
 */
package com.britenix.b4work.domain.dto

data class QuestionLabel(val localeId: String, val text: String)
