/*
 * Marker exception carrying no message or cause; callers match it by type.
 */
package com.britenix.b4work.domain.dto

class InvalidLocaleException : Exception()
