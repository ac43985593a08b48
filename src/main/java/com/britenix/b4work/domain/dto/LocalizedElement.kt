/*
 * Empty abstract base type with no members of its own.
 */
package com.britenix.b4work.domain.dto

abstract class LocalizedElement
