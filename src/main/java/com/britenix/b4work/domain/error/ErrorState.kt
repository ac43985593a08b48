/*
 * Abstract base for error state values, with GlobalError as one subclass.
 */
package com.britenix.b4work.domain.error

abstract class ErrorState
