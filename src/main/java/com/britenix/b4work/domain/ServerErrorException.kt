/*
 * Exception carrying no message or cause; callers match it by class.
 */
package com.britenix.b4work.domain

class ServerErrorException : Exception()
