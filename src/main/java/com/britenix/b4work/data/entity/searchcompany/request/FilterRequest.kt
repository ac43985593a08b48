/*
 * Wraps the company name query text in one immutable value.
 */
package com.britenix.b4work.data.entity.searchcompany.request

data class FilterRequest(val companyNameQuery: String)
