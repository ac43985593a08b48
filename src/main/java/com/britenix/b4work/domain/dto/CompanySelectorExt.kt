/*
 * A selector counts as closed scope only when isOpenedScope equals 0.
 */
package com.britenix.b4work.domain.dto

fun CompanySelector.isClosedScope() = isOpenedScope == 0
