/*
 * Exception with no message or cause, distinguished only by its type.
 */
package com.britenix.b4work.domain

class UnauthorizedException : Exception()
