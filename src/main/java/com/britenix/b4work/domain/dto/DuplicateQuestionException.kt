/*
 * Exception with no message or cause, told apart solely by its type.
 */
package com.britenix.b4work.domain.dto

class DuplicateQuestionException : Exception()
