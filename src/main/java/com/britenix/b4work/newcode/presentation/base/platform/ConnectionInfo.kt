/*
 * Declares a connectivity query whose answer may be true, false or null.
 */
package com.britenix.b4work.newcode.presentation.base.platform

interface ConnectionInfo {
    fun isConnected(): Boolean?
}
