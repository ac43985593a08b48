/*
 * Finds the index of the receiver's class among T's public nested classes, or -1.
 */
package com.britenix.b4work.common.extension

inline fun <reified T : Any> Any.ordinal(): Int {
    return T::class.java.classes.indexOfFirst { it == javaClass }
}
