/*
 * Home error action that pairs a company with the error, which is passed up to ErrorAction.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.CompanyUngruped

data class HomeErrorAction(
    val company: CompanyUngruped,
    override val error: Throwable
) : ErrorAction(error)
