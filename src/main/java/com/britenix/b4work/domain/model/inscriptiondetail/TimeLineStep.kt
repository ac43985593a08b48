/*
 * Sealed base type with no members, so a when over its subclasses can be exhaustive.
 */
package com.britenix.b4work.domain.model.inscriptiondetail

sealed class TimeLineStep
