/*
 * Declares a plain Throwable subtype with no message or cause, matched only by its type.
 */
package com.britenix.b4work.domain

class NetworkTimeoutException : Throwable()
