/*
 * Marker exception with no message or cause, recognised only by its type.
 */
package com.britenix.b4work.domain

class NoInternetConnectionException : Exception()
